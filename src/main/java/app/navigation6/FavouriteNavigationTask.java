/*
 * Runnable that opens the actions for one DomainFavourite from the pairing coordinator. The
 * favourite is wrapped in BookingFavouriteActionsArgs; if getPaymentSheetState yields a nav
 * controller the task navigates with it, otherwise it shows FavouriteActionsBottomSheetFragment on
 * the current activity, and with neither it does nothing.
 */
package app.navigation6;

import app.injection.BookingFavouriteActionsArgs;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import navigation.NavigationActions;

public final class FavouriteNavigationTask
implements Runnable {
    public final DomainFavourite favourite;
    public final PairingCoordinatorImpl controller;

    public FavouriteNavigationTask(DomainFavourite domainFavourite, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.favourite = domainFavourite;
        this.controller = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainFavourite domainFavourite = this.favourite;
        // Throws on a null favourite, so neither branch ever sees one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainFavourite, "favourite");
        BookingFavouriteActionsArgs bookingFavouriteActionsArgs = new BookingFavouriteActionsArgs(domainFavourite);
        androidx.navigation.NavController navigationController = this.controller.getPaymentSheetState();
        if (navigationController != null) {
            NavigationActions.navigate(navigationController, 2131296819, bookingFavouriteActionsArgs);
        } else if (this.controller.getActivityProvider().getCurrentActivity() != null) {
            // The build's booking screen has no nav host: the action's destination, the favourite's
            // actions sheet, is shown over the screen with the action's arguments.
            FavouriteActionsBottomSheetFragment sheet = new FavouriteActionsBottomSheetFragment();
            // The sheet receives the args object's bundle, the same arguments the navigation path
            // passes.
            sheet.setArguments(bookingFavouriteActionsArgs.getArguments());
            // Shown with a null tag through the current activity's support fragment manager.
            sheet.show(this.controller.getActivityProvider().getCurrentActivity().getSupportFragmentManager(), null);
        }
    }
}
