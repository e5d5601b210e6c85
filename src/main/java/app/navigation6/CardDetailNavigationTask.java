/*
 * Runnable that opens the card-actions destination for one DomainCard from the place-booking
 * coordinator. It wraps the card in OfferPaymentMethodsCardArgs, navigates through the activity's
 * nav controller when one exists, and otherwise shows OfferCreditCardActionsBottomSheetFragment
 * over the current activity with the same arguments.
 */
package app.navigation6;

import app.injection.OfferPaymentMethodsCardArgs;
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;
import navigation.NavigationActions;
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public final class CardDetailNavigationTask
implements Runnable {
    public final DomainCard card;
    public final PlaceBookingCoordinatorImpl controller;

    public CardDetailNavigationTask(DomainCard domainCard, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.card = domainCard;
        this.controller = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainCard domainCard = this.card;
        // A null card throws here, before any args are built or navigation starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainCard, "card");
        OfferPaymentMethodsCardArgs paymentMethodsCardArgs = new OfferPaymentMethodsCardArgs(domainCard);
        androidx.navigation.NavController navigationController = this.controller.getActivityNavController();
        if (navigationController != null) {
            // Navigation goes by the fixed id 2131296824, with the wrapped card as its arguments.
            NavigationActions.navigate(navigationController, 2131296824, paymentMethodsCardArgs);
        } else {
            // No nav host: the action's destination, the offer's card actions sheet.
            NavigationActions.showSheet(this.controller.getActivityHolder().getCurrentActivity(), new OfferCreditCardActionsBottomSheetFragment(), paymentMethodsCardArgs);
        }
    }
}
