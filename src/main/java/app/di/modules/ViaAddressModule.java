/*
 * Providers for the payment method view, the via-address search view model and ShortTimeFormatter.
 * The via-address view model gets the same kinds of dependency as the destination and pickup ones:
 * the auto-complete helper, the locale API, analytics, a save use case and coordinator references.
 * Unlike them, it gets EditPrebookingConfirmationViewModel from the current activity's view model
 * store instead of a parameter. That instance is wrapped in OnErrorDismissedReference.
 */
package app.di.modules;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import activitytracking.ActivityContextHolder;
import app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel;
import app.booking.callbacks.EmptyHolderA;
import app.booking.callbacks.FavouriteSyncAdapter;
import app.booking.callbacks.PaymentMethodAdapter;
import app.booking.callbacks.ViewModelInitializer;
import app.bindings.SwitchableSyncFunctionRef;
import app.favourites.ShortTimeFormatter;
import app.navigation.PaymentMethodViewImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.prebooking.EditPrebookingConfirmationViewModel;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.locale.api.LocaleAwareApi;
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase;
import domain.usecase.analytics.Analytics;
import pairing.payment.OnErrorDismissedReference;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.injection.ViewModelFactory;
import scope.ScopeHolder;

public final class ViaAddressModule implements Rk.d_2 {
    public static PaymentMethodViewImpl providePaymentMethodView(ScopeHolder scopeHolder, ActivityContextHolder activityContextHolder) {
        // The holder itself is passed, not an activity taken from it now.
        return new PaymentMethodViewImpl(activityContextHolder);
    }

    public static SearchPrebookingConfirmationViaAddressViewModel providePrebookingViaAddressViewModel(EmptyHolderA emptyHolderA, Application application, DefaultAddressAutoCompleteHelper addressAutoCompleteHelper, LocaleAwareApi localeAwareApi, SavePlacedCurrentBookingViaAddressUseCase placedCurrentBookingViaAddressUseCase, Analytics analytics, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, ActivityContextHolder activityContextHolder, ViewModelFactory viewModelFactory) {
        // The edit-prebooking view model is shared through the current activity's view model store.
        ComponentActivity currentActivity = activityContextHolder.getCurrentActivity();
        // When no activity is current, a null store is passed on to the initializer.
        ViewModelStore viewModelStore = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // A new Lazy is created on every call of this provider, and getValue below resolves it
        // before the view model is constructed.
        Lazy<EditPrebookingConfirmationViewModel> lazyViewModel = LazyKt.lazy(new ViewModelInitializer(viewModelStore, viewModelFactory));
        // Dismissal (BookingScreen's onClose, the reference's kind 2) and favourite navigation go to
        // the booking coordinator. Only onViaSet targets the shared view model. The create-favourite and favourite-actions adapters each take one
        // argument, as their signatures show.
        return new SearchPrebookingConfirmationViaAddressViewModel(application, addressAutoCompleteHelper, localeAwareApi, new SwitchableSyncFunctionRef(placeBookingCoordinatorImpl, 2), new PaymentMethodAdapter(1, placeBookingCoordinatorImpl, BookingScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteSyncAdapter(1, placeBookingCoordinatorImpl, BookingScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0), analytics, placedCurrentBookingViaAddressUseCase, new OnErrorDismissedReference(lazyViewModel.getValue()));
    }

    public static ShortTimeFormatter provideShortTimeFormatter(FlowUtils flowUtils) {
        // Built with no arguments. DatePickerModule and PrebookingModule2 both take
        // ShortTimeFormatter as a dependency.
        return new ShortTimeFormatter();
    }
}
