/*
 * Builds the fare remote data source on top of an ApiClient<FareApi>, the type
 * SecondaryRetrofitModule provides. It also builds the placed-booking flight-info save use case
 * from the booking fetch, holder, validator and a GetDomainSoltaTroUseCase.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.core.ApiClient;
import app.fare4.FareApi;
import app.fare4.FareRemoteDataSource;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import soltatro.GetDomainSoltaTroUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkClientModule implements Rk.d_2 {

  public final static FareRemoteDataSource provideNetworkApi(
      ReservedFareCache module, ApiClient<FareApi> networkClient) {
    // A null client fails here with an exception naming networkClient.
    Intrinsics.checkNotNullParameter(networkClient, "networkClient");

    return new FareRemoteDataSource(networkClient);
  }

  public final static SavePlacedBookingFlightInfoUseCase provideNetworkState(
      FormInputLabelContent module,
      FetchCurrentInMemoryBookingUseCase currentBooking,
      CurrentBookingHolder currentBookingHolder,
      FlightInfoValidator flightInfoValidator,
      GetDomainSoltaTroUseCase soltaTro) {
    // Arguments go through in parameter order, with no null checks.
    return new SavePlacedBookingFlightInfoUseCase(
        currentBooking, currentBookingHolder, flightInfoValidator, soltaTro);
  }
}
