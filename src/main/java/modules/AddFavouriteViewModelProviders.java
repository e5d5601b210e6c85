package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.booking4.BookingRepository;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import booking.ClearBookingIdUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.favourites.inject.FavouriteActionsViewModelFactory;
import app.navigation5.NavigationParamsProvider;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import favourites.flow.FavouriteActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The add-favourite flow's host view model, which hands the favourite whose address was chosen to
 * the flow's navigator. The saved state handle is the receiver and is never read.
 */
public final class AddFavouriteViewModelProviders implements Rk.d_2<Object> {
    public static FavouriteActionsViewModelFactory provideAddFavouriteViewModel(SavedStateHandle $this$provideAddFavouriteViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider,
            Function2<DomainFavourite, FavouriteActionType, Unit> navigator) {
        return new FavouriteActionsViewModelFactory(application, navigationParamsProvider, navigator);
    }

    /** Placing a delivery, as the delivery order's graph books it (its own rules, request and repository); the module is never read. */
    public static CreateBookingUseCaseImpl provideCreateDeliveryBookingUseCase(DeliveryBookingModule $this$provideCreateDeliveryBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CompositeBookingValidationRule deliveryValidator,
            GetBookingRequestUseCaseImpl deliveryRequest, CurrentBookingHolder currentBookingHolder,
            UpdateAndConfirmCurrentBookingUseCase placeDelivery, ClearBookingIdUseCase clearBookingId, BookingRepository deliveryRepository,
            payment3.PaymentFlow googlePay, payment.flow.PaymentFlow fareRepository) {
        // The same use case as a ride's, on the delivery's parts (the booking module is not read either).
        return CreateBookingProviders.provideCreateBookingUseCase(null, fetchCurrentBooking, deliveryValidator, deliveryRequest,
                currentBookingHolder, placeDelivery, clearBookingId, deliveryRepository, googlePay, fareRepository);
    }
}
