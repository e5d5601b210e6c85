package app.offer2

import androidx.fragment.app.Fragment
import app.async.CsvUtils
import app.booking.callbacks.DataResetHandler
import app.booking.callbacks.PairingConfirmHandler
import app.booking.offer.OfferViewModel
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.injection.AppComponent
import app.navigation2.BookingScreen
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The offer's vehicle list view model as PrebookingProviders' provideOfferSelectionViewModel makes
 * it: a confirmed offer goes to the offer screen's view model (its onOfferSelected), the list's
 * dismissal to the place-booking coordinator's onOfferListDismissed.
 */
fun AppComponent.createOfferVehicleListViewModel(fragment: Fragment): OfferVehicleListViewModel {
    val fleets = currentFleetsRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val offer = fragment.parentFragmentManager.fragments.filterIsInstance<OfferFragment>().first().viewModel
    return OfferVehicleListViewModel(
        application(),
        createAnalyticsTracker(),
        FetchCurrentSelectedFleetByIdUseCase(fleets),
        FetchCurrentFleetsUseCaseImpl(fleets),
        AppComponent.createFetchCurrentOfferUseCase(this),
        FetchFareForOfferUseCase(currentBookingRepositoryProvider.get(), fareRepositoryProvider.get(), createFareRemoteDataSource(), CsvUtils),
        GetBookingCouponUseCase(inMemory),
        GetBookingDateUseCaseImpl(inMemory),
        SaveNotPlacedZenvaVelUseCase(inMemory, createCurrentBookingHolder()),
        AppComponent.createFareDisplayFormatter(this),
        SuffixFormatter(application()),
        CurrencyTextFormatter(),
        configurationRepositoryProvider.get(),
        PairingConfirmHandler(1, offer, OfferViewModel::class.java, "onOfferSelected", "onOfferSelected(Lapp/booking/domain/Offer2;)V", 0),
        DataResetHandler(0, createPlaceBookingCoordinator(), BookingScreen::class.java, "onOfferListDismissed", "onOfferListDismissed()V", 0, 0),
    )
}
