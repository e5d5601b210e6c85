/*
 * Provides the offer-list step: a pager state accessor, the offer-list view model and a CaltaRix
 * seen saver. The offer-list view model binds offer selection to an
 * EditPrebookingConfirmationViewModel taken from the current activity's ViewModelStore. Its
 * dismissal is bound to the place-booking coordinator's BookingScreen. The other thirteen
 * constructor arguments come straight from the method's parameters.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.CoroutineLaunchY;
import app.booking.callbacks.ViewModelModule;
import app.booking.callbacks.ProvideEditPrebookingConfirmationViewModel;
import app.booking.offer.OfferActionReference;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import zenvavel.SavePlacedZenvaVelUseCase;
import app.configuration.ConfigurationRepository;
import app.di.core.PagerOwner;
import app.domain.common.DataSource;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase;
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl;
import app.caltarix.CurrentCaltaRixSeenSaver;
import app.injection.ViewModelFactory;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.pager.PagerStateAccessor;
import app.prebooking.EditPrebookingConfirmationViewModel;
import app.prebooking.EditPrebookingNavigationViewModel;
import app.update.AppSettings;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class OfferProviders implements Rk.d_2 {
    public static PagerStateAccessor provideApplicationInfoUseCase(PagerOwner pagerOwner, AppSettings applicationInfoRepository) {
        return new PagerStateAccessor(applicationInfoRepository);
    }

    public static EditPrebookingNavigationViewModel provideOfferListViewModel(ViewModelModule viewModelModule, Application application, Analytics analytics, FetchCurrentSelectedFleetByIdUseCase fetchCurrentSelectedFleetByIdUseCase, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCase, FetchCurrentOfferUseCaseImpl fetchCurrentOfferUseCase, FetchFareForOfferUseCase fetchCurrentBookingFareUseCase, GetBookingCouponUseCase getBookingCouponUseCase, GetBookingDateUseCaseImpl getBookingDateUseCase, SavePlacedZenvaVelUseCase savePlacedZenvaVelUseCase, FareDisplayFormatterImpl fareDisplayFormatter, SuffixFormatter suffixFormatter, CurrencyTextFormatter currencyTextFormatter, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, ConfigurationRepository configurationRepository) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // A missing activity gives a null store, which is passed on as it is.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // getValue forces the lazy producer on the next statement, so the shared view model is
        // fetched or created during this call, not when the list first uses it.
        Lazy viewModel = LazyKt.lazy(new ProvideEditPrebookingConfirmationViewModel(viewModelStore, viewModelFactory));
        // The cast fixes EditPrebookingConfirmationViewModel as the receiver of onOfferSelected,
        // whose one DomainOffer parameter matches the leading 1. If the lazy value resolves to a
        // different type, this throws ClassCastException.
        CoroutineLaunchY onOfferSelected = new CoroutineLaunchY(1, (EditPrebookingConfirmationViewModel) viewModel.getValue(), (Class) EditPrebookingConfirmationViewModel.class, "onOfferSelected",
                "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0);
        // Dismissal skips the shared view model and goes straight to the coordinator.
        OfferActionReference onOfferListDismissed = new OfferActionReference(0, coordinator, BookingScreen.class, "onOfferListDismissed", "onOfferListDismissed()V", 0, 1);
        // configurationRepository comes after the formatters and before the two callbacks, not
        // where it sits among the method's parameters. Every position must match the constructor.
        return new EditPrebookingNavigationViewModel(application, analytics, fetchCurrentSelectedFleetByIdUseCase, fetchCurrentFleetsUseCase, fetchCurrentOfferUseCase, fetchCurrentBookingFareUseCase, getBookingCouponUseCase, getBookingDateUseCase, savePlacedZenvaVelUseCase, fareDisplayFormatter, suffixFormatter, currencyTextFormatter, configurationRepository, onOfferSelected, onOfferListDismissed);
    }

    public static CurrentCaltaRixSeenSaver provideCurrentOfferUseCase(OfferModule offerModule, DataSource currentRepository) {
        // A new saver over the given data source is built on each call. DestinationProviders takes
        // this type when it builds the flight-info rule.
        return new CurrentCaltaRixSeenSaver(currentRepository);
    }
}
