/*
 * Supplies the delivery order's view model by delegating to
 * BookingModule.provideDeliveryOrderViewModel. It passes its receiver and all sixteen other
 * arguments through unchanged and in the same order. The other providers shown drop their module,
 * but this one forwards its EmptyHolder receiver as the first argument. No state is kept, and each
 * call returns whatever the module method returns.
 */
package modules;

import android.app.Application;

import app.bindings.EmptyHolder;
import app.booking3.CreateBookingUseCaseImpl;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.configuration.ConfigurationRepository;
import app.deliveryorder.DeliveryOrderViewModel;
import app.di.modules.BookingModule;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourites.ResourceDateFormatter;
import app.fetchusername.FetchUserFullNameUseCase;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.offer.FetchAndSaveOfferUseCase;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.payment.state.PaymentStateRepository;
import alrovan.SaveCurrentDeliveryInfoUseCase;
import domain.usecase.analytics.Analytics;
import paymentmethod.fallback.PaymentMethodFetcher;

/**
 * The delivery order's view model (ActivityComponentImpl's case 25), which BookingModule's
 * provideDeliveryOrderViewModel makes from the same arguments.
 */
public final class BookingsViewModelProviders implements Rk.d_2<Object> {
    /**
     * The parameter names do not always match the roles they fill. fetchBooking is the use case
     * for the current booking's addresses, bookingCache is the PaymentStateRepository, and
     * paymentFallback is the PaymentMethodFetcher. The declared types, not the names, decide what
     * gets wired in.
     */
    public static DeliveryOrderViewModel provideBookingsViewModel(EmptyHolder $this$provideBookingsViewModel,
            Application application, FetchAndSaveOfferUseCase fetchAndSaveOffer, FetchCurrentBookingAddressesUseCase fetchBooking,
            FetchUserFullNameUseCase fetchUserFullName, FetchCurrentBookingFareUseCase fetchBookingFare,
            PaymentMethodFetcher paymentFallback, ConfigurationRepository configurationRepository,
            PaymentStateRepository bookingCache, SaveCurrentDeliveryInfoUseCase saveDeliveryInfo,
            CreateBookingUseCaseImpl createBookingUseCase, CreateStripeNativePaymentMethodUseCase paymentMethodMaker,
            GetBookingDateUseCaseImpl getBookingDate, Analytics analytics, FareDisplayFormatterImpl fareDisplayFormatter,
            PlaceDeliveryCoordinatorImpl deliveryCoordinator, ResourceDateFormatter dateFormatter) {
        // The body adds nothing beyond the delegation, and every argument is positional. A new
        // dependency of the view model therefore has to be added to BookingModule's method and to
        // this signature together, in the same position in both.
        return BookingModule.provideDeliveryOrderViewModel($this$provideBookingsViewModel, application, fetchAndSaveOffer,
                fetchBooking, fetchUserFullName, fetchBookingFare, paymentFallback, configurationRepository, bookingCache,
                saveDeliveryInfo, createBookingUseCase, paymentMethodMaker, getBookingDate, analytics, fareDisplayFormatter,
                deliveryCoordinator, dateFormatter);
    }
}
