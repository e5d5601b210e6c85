/*
 * Two static providers build booking use cases from injected collaborators. One wires a booking
 * repository with a favourite gateway. The other wires the in-memory current-booking fetch with
 * the current-booking holder.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import zenvavel.SavePlacedZenvaVelUseCase;
import app.booking4.BookingRepository;
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase;
import app.favourite.contract.FavouriteGateway;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDriverModule implements Rk.d_2 {

  public static final FetchAndUpdateCurrentBookingAsyncUseCase provideDriverRepository(
      final ReservedFareCache module,
      final BookingRepository bookingRepository,
      final FavouriteGateway currentBookingRepository) {
    // Only the gateway is null-checked. A null fails here with an exception naming the parameter,
    // before the use case is built.
    Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");

    return new FetchAndUpdateCurrentBookingAsyncUseCase(bookingRepository, currentBookingRepository);
  }

  public static final SavePlacedZenvaVelUseCase provideDriverState(
      final FormInputLabelContent module,
      final FetchCurrentInMemoryBookingUseCase currentBooking,
      final CurrentBookingHolder currentBookingHolder) {
    return new SavePlacedZenvaVelUseCase(currentBooking, currentBookingHolder);
  }
}
