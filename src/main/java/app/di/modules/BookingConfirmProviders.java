/*
 * Static factory methods build the booking-confirmation objects from dependencies that are already
 * resolved: an address autocomplete helper, the payment-authorization view model and a
 * payment-method rule. Each call constructs new objects, except where an argument is passed
 * through, and no method here reads or stores shared state. The view model gets its navigation
 * callbacks as objects bound to the pairing coordinator. Each callback names a PaymentScreen
 * method and its JVM descriptor, so the coordinator's calls are fixed at wiring time.
 */
package app.di.modules;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import app.address.di.AppScope;
import app.address2.FetchAddressSuggestionsUseCaseImpl;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.CardSwitchForwarder;
import app.booking.callbacks.SessionCountHandler;
import app.booking.callbacks.SessionDeleteHandler;
import app.booking.callbacks.SessionRemoveHandler;
import app.booking.callbacks.ViewModelModule;
import booking.ClearBookingIdUseCase;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.locale2.LoadBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.config2.ConfigHolder;
import app.configuration.ConfigurationRepository;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import app.domain.bookingvalidation.PaymentMethodMissingRule;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.media.ArrayListBuilder;
import app.booking4.BookingRepository;
import app.navigation2.PaymentScreen;
import app.navigation6.PairingCoordinatorImpl;
import pairing.payment.PairingPaymentAuthorizationViewModel;

public final class BookingConfirmProviders implements Rk.d_2 {
    public static DefaultAddressAutoCompleteHelper provideAddressSearchStoreLite(AppScope appScope, ActivityContextHolder contextProvider, ConfigHolder configHolder, FetchAddressSuggestionsUseCaseImpl getFavouritesForSuggestion, ConfigurationRepository configurationRepository) {
        // Passes null for the distance provider, unlike the other address helper providers.
        return new DefaultAddressAutoCompleteHelper(contextProvider.getApplication(), getFavouritesForSuggestion, null, configHolder, configurationRepository);
    }

    public static PairingPaymentAuthorizationViewModel provideBookingConfirmViewModel(ViewModelModule viewModelModule, Application application, LocalizedBookingUseCase updateBookingUseCase, LocalizedPaymentUseCase getBookingUseCase, ConfirmPaymentUseCaseImpl confirmBookingWithPaymentUseCase, ArrayListBuilder settingsRepository, ClearBookingIdUseCase clearCurrentInMemoryBookingUseCase, FetchCurrentInMemoryBookingUseCase isBookingCreatedHelper, PairingCoordinatorImpl coordinator, Analytics analyticsRepository, LoadBookingUseCase isAirportAddressUseCase) {
        // The booking repository argument is read from the builder's dist field and cast, so a
        // value of any other type there throws ClassCastException while the view model is being
        // built. Four callbacks follow in the constructor's order: the first is for confirmation,
        // and the next three all name onPaymentAuthorizationDismissed. Each target is a suspend
        // method whose only descriptor parameter is a Continuation, which matches the leading 1 in
        // every callback.
        return new PairingPaymentAuthorizationViewModel(application, updateBookingUseCase, getBookingUseCase, confirmBookingWithPaymentUseCase, (BookingRepository) settingsRepository.dist, clearCurrentInMemoryBookingUseCase, isBookingCreatedHelper,
                new SessionCountHandler(1, coordinator, PaymentScreen.class, "onBookingConfirmed",
                "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                new SessionDeleteHandler(1, coordinator, PaymentScreen.class, "onPaymentAuthorizationDismissed",
                "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                new CardSwitchForwarder(1, coordinator, (Class) PaymentScreen.class, "onPaymentAuthorizationDismissed",
                "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
                new SessionRemoveHandler(1, coordinator, PaymentScreen.class, "onPaymentAuthorizationDismissed",
                "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), analyticsRepository, isAirportAddressUseCase);
    }

    /**
     * A new rule is created on each call, and its constructor takes no arguments.
     */
    public static PaymentMethodMissingRule provideConfirmationState(OfferModule offerModule) {
        return new PaymentMethodMissingRule();
    }
}
