/*
 * Providers for the credit card store, the fare-for-offer lookup, the airport address checker and
 * the credit card actions view model. The store and the checker are built with no arguments. The
 * view model gets its dismissal as a Java lambda that returns Unit.INSTANCE, the value Kotlin
 * expects from a no-argument, Unit-returning function.
 */
package app.di.modules;

import android.app.Application;
import app.bindings.EmptyHolder;
import app.booking.address.AirportAddressChecker;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.payment.presentation.CreditCardActionsViewModel;
import payment.flow.PaymentFlow;
import app.favourite.contract.FavouriteGateway;
import app.async.CsvUtils;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.fare4.FareRemoteDataSource;
import creditcard.CreditCardStore;
import kotlin.Unit;
import store.StoreProvider;

public final class CreditCardModule2 implements Rk.d_2 {
    public static CreditCardStore provideCreditCardStore(StoreProvider storeProvider) {
        return new CreditCardStore();
    }

    public static FetchFareForOfferUseCase provideFetchFareForOfferUseCase(FormInputLabelContent formInputLabelContent, FavouriteGateway currentBookingRepository, PaymentFlow paymentFlow, FareRemoteDataSource fareRemoteDataSource, CsvUtils csvUtils) {
        // The four dependencies are forwarded in parameter order. FareRemoteDataSource is passed
        // between the payment flow and CsvUtils.
        return new FetchFareForOfferUseCase(currentBookingRepository, paymentFlow, fareRemoteDataSource, csvUtils);
    }

    public static AirportAddressChecker provideAirportAddressChecker(ReactionState reactionState) {
        return new AirportAddressChecker();
    }

    /**
     * Dismissal goes back through the booking coordinator (BookingScreen's onDismiss). The deletion
     * use case and the error state (the analytics tracker) are passed through unchanged.
     */
    public static CreditCardActionsViewModel provideCreditCardActionsViewModel(EmptyHolder emptyHolder, Application application, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCaseImpl, TrackAnalyticsEventUseCase errorState) {
        return new CreditCardActionsViewModel(application, () -> {
            placeBookingCoordinatorImpl.onDismiss();
            // The lambda must return Unit.INSTANCE explicitly, because Java lambdas cannot return
            // Kotlin's Unit implicitly.
            return Unit.INSTANCE;
        }, deletePaymentMethodUseCaseImpl, errorState);
    }
}
