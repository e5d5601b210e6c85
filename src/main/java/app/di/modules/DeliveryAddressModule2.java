/*
 * Providers for delivery address state, activity closing, pairing code validation and the
 * prebooking destination address view model. Objects that need Android context get the Application
 * or the ActivityContextHolder, not a fixed activity. The destination view model gets three
 * navigation references bound to PlaceDeliveryCoordinatorImpl. A fourth reference is bound to
 * EditPrebookingConfirmationViewModel, so setting the destination reaches the edit-prebooking view
 * model.
 */
package app.di.modules;

import deliveryaddress.DeliveryAddressState;
import activitytracking.ActivityContextHolder;
import android.app.Application;
import app.addresssearch.PrebookingDestinationAddressViewModel;
import app.booking.callbacks.ChangeThirdHandler;
import app.booking.callbacks.ConfirmOrDisplayHandler;
import app.booking.callbacks.EmptyHolderA;
import app.booking.callbacks.FavouriteAddAdapter;
import app.navigation2.FavouritesScreen;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.prebooking.EditPrebookingConfirmationViewModel;
import app.bindings.SwitchableRefreshFunctionRef;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.locale.api.LocaleAwareApi;
import payment.dialog.ActivityCloserImpl;
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase;
import domain.usecase.analytics.Analytics;
import pairingcode.PairingCodeValidator;
import scope.ScopeHolder;

public final class DeliveryAddressModule2 implements Rk.d_2 {
    public static DeliveryAddressState provideDeliveryAddressState(FlowUtils flowUtils, ActivityContextHolder activityContextHolder) {
        // Only the holder's Application is passed on.
        return new DeliveryAddressState(activityContextHolder.getApplication());
    }

    public static ActivityCloserImpl provideActivityCloser(ScopeHolder scopeHolder, ActivityContextHolder activityContextHolder) {
        // The holder itself is passed, not an activity taken from it at provision time.
        return new ActivityCloserImpl(activityContextHolder);
    }

    public static PairingCodeValidator providePairingCodeValidator(RepoHolder repoHolder) {
        return new PairingCodeValidator();
    }

    public static PrebookingDestinationAddressViewModel providePrebookingDestinationAddressViewModel(EmptyHolderA emptyHolderA, Application application, DefaultAddressAutoCompleteHelper addressAutoCompleteHelper, LocaleAwareApi localeAwareApi, SavePlacedCurrentBookingDestinationAddressUseCase placedCurrentBookingDestinationAddressUseCase, Analytics analytics, EditPrebookingConfirmationViewModel editPrebookingConfirmationViewModel, PlaceDeliveryCoordinatorImpl placeBookingCoordinator) {
        // The target names are resolved against FavouritesScreen as declaring owner, with the
        // delivery coordinator as receiver. The dismissal target takes no arguments, while the
        // create-favourite and favourite-actions targets take one object each, per their
        // descriptors. The last reference calls onDestinationAddressSet on the edit-prebooking
        // view model. It uses SwitchableRefreshFunctionRef's seven-argument form, whereas
        // BookingModule builds the same class with (coordinator, 0).
        return new PrebookingDestinationAddressViewModel(application, addressAutoCompleteHelper, localeAwareApi, new ConfirmOrDisplayHandler(0, placeBookingCoordinator, FavouritesScreen.class, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V", 0, 1), new ChangeThirdHandler(1, placeBookingCoordinator, FavouritesScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteAddAdapter(1, placeBookingCoordinator, FavouritesScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0), analytics, placedCurrentBookingDestinationAddressUseCase, new SwitchableRefreshFunctionRef(0, editPrebookingConfirmationViewModel, EditPrebookingConfirmationViewModel.class, "onDestinationAddressSet", "onDestinationAddressSet()V", 0, 2));
    }
}
