package app.di.modules;

import android.app.Application;
import pickupaddress.PickupAddressRepository;
import activitytracking.ActivityContextHolder;
import app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel;
import app.booking.callbacks.DialogDismissHandler;
import app.booking.callbacks.EmptyHolderA;
import app.booking.callbacks.FavouriteRemoveAdapter;
import app.booking.callbacks.PaymentCardSelectAdapter;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.bindings.SwitchableActionRunnable;
import app.prebooking.EditPrebookingConfirmationViewModel;
import app.favourite.select.FavouriteEditViewImpl;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.locale.api.LocaleAwareApi;
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase;
import domain.usecase.analytics.Analytics;
import formatting.PrefixNumberFormatter;
import scope.ScopeHolder;

/**
 * In every provider here the first parameter is never read.
 */
public final class PickupAddressModule2 implements Rk.d_2 {
    /**
     * The view keeps the activity holder so it works with whichever activity is current when it is
     * used.
     */
    public static FavouriteEditViewImpl provideFavouriteEditView(ScopeHolder scopeHolder, ActivityContextHolder activityContextHolder) {
        return new FavouriteEditViewImpl(activityContextHolder);
    }

    public static PickupAddressRepository providePickupAddressRepository(RepoHolder repoHolder) {
        return new PickupAddressRepository();
    }

    /** The tip value state is the tip field's number mask, as the tip view models take it. */
    public static PrefixNumberFormatter provideTipValueState(FlowUtils flowUtils) {
        return new PrefixNumberFormatter();
    }

    /**
     * Targets are declared on BookingScreen and bound to the booking coordinator (the dismissal is
     * the bound runnable's kind 2, BookingScreen's onDismiss). Setting the
     * pickup notifies the edit-prebooking view model through onPickupAddressSet, so it can
     * refresh. The create-favourite adapter and the favourite-actions adapter each take one
     * argument, as their signature strings show.
     */
    public static SearchPrebookingConfirmationPickupAddressViewModel providePrebookingPickupAddressViewModel(EmptyHolderA emptyHolderA, Application application, DefaultAddressAutoCompleteHelper addressAutoCompleteHelper, LocaleAwareApi localeAwareApi, SavePlacedCurrentBookingPickupAddressUseCase placedCurrentBookingPickupAddressUseCase, Analytics analytics, EditPrebookingConfirmationViewModel editPrebookingConfirmationViewModel, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        return new SearchPrebookingConfirmationPickupAddressViewModel(application, addressAutoCompleteHelper, localeAwareApi, new SwitchableActionRunnable(0, placeBookingCoordinatorImpl, BookingScreen.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 2), new PaymentCardSelectAdapter(1, placeBookingCoordinatorImpl, BookingScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteRemoveAdapter(1, placeBookingCoordinatorImpl, BookingScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0), analytics, placedCurrentBookingPickupAddressUseCase, new DialogDismissHandler(0, editPrebookingConfirmationViewModel, EditPrebookingConfirmationViewModel.class, "onPickupAddressSet", "onPickupAddressSet()V", 0, 1));
    }
}
