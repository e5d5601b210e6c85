/*
 * Static providers for the credit card actions view model, the current address use case and the
 * current-booking lookup, each returning a new instance. The view model's dismiss callback is a
 * reference bound to PlaceDeliveryCoordinatorImpl naming onCreditCardActionsDismissed. Each use
 * case is built straight from its arguments.
 */
package app.di.modules;

import android.app.Application;
import app.addresslookup.AddressLookupUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.CreditCardActionsDismissReference;
import app.di.modules.CreditCardModule;
import app.coordinates.FetchCurrentCoordinatesUseCase;
import app.payment.presentation.CreditCardActionsViewModel;
import app.creditcards.CreditCardUseCase;
import app.currentaddress.CurrentAddressUseCase;
import app.favourite.contract.FavouriteGateway;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import location2.LocationRepository;
import app.navigation2.FavouritesScreen;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardActionsModule implements InstanceFactory {
   public static CreditCardActionsViewModel provideCreditCardActionsViewModel(CreditCardModule module, Application application, PlaceDeliveryCoordinatorImpl coordinator, CreditCardUseCase creditCardUseCase, Analytics analytics) {
      // onCreditCardActionsDismissed takes no arguments and returns void, matching the leading 0.
      return new CreditCardActionsViewModel(application, new CreditCardActionsDismissReference(0, coordinator, FavouritesScreen.class, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0), creditCardUseCase, analytics);
   }

   public static CurrentAddressUseCase provideCurrentAddressUseCase(LocationScope scope, LocationRepository locationRepository, FetchCurrentCoordinatesUseCase fetchCurrentCoordinatesUseCase, AddressLookupUseCase addressLookupUseCase) {
      // Only the coordinates use case is null-checked; the location repository and address lookup
      // reach the constructor as given.
      Intrinsics.checkNotNullParameter(fetchCurrentCoordinatesUseCase, "fetchCurrentCoordinatesUseCase");
      return new CurrentAddressUseCase(locationRepository, fetchCurrentCoordinatesUseCase, addressLookupUseCase);
   }

   public static GetCurrentBookingUseCase provideGetCurrentBookingUseCase(BookingScope scope, FavouriteGateway currentBookingRepository) {
      // A null gateway throws before construction; many providers in these modules take the
      // GetCurrentBookingUseCase built here.
      Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
      return new GetCurrentBookingUseCase(currentBookingRepository);
   }
}
