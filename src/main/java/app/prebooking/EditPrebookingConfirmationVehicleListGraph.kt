package app.prebooking

import android.app.Application
import androidx.fragment.app.Fragment
import app.async.CsvUtils
import app.booking.domain.Offer2
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.injection.AppComponent
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import domain.usecase.analytics.Analytics
import zenvavel.SavePlacedZenvaVelUseCase

/**
 * The vehicle list of a just-confirmed prebooking's edit screen (the edit's vehicle row), its view
 * model made as the history edit's list's is: the picked offer is saved on the placed booking and
 * handed to the edit screen's view model (its onOfferSelected, which reads the booking again); its
 * dismissal does nothing more (the list pops itself).
 */
internal fun AppComponent.createEditPrebookingConfirmationVehicleListViewModel(fragment: Fragment): EditPrebookingNavigationViewModel {
    val edit = fragment.requireActivity().supportFragmentManager.fragments
        .filterIsInstance<EditPrebookingConfirmationFragment>().firstOrNull()?.viewModel
    return createPlacedBookingVehicleListViewModel(::EditPrebookingNavigationViewModel, { offer -> edit?.onOfferSelected(offer) }, {})
}

/**
 * A placed booking's vehicle list view model (the history's edit, a just-confirmed prebooking's
 * edit), its constructor [make] given the current fleets, the current offer and the placed booking,
 * [onSelected] for the offer picked and saved, and [onDismissed].
 */
fun <T> AppComponent.createPlacedBookingVehicleListViewModel(
    make: (
        Application, Analytics, FetchCurrentSelectedFleetByIdUseCase, FetchCurrentFleetsUseCaseImpl, FetchCurrentOfferUseCaseImpl,
        FetchFareForOfferUseCase, GetBookingCouponUseCase, GetBookingDateUseCaseImpl, SavePlacedZenvaVelUseCase,
        FareDisplayFormatterImpl, SuffixFormatter, CurrencyTextFormatter, ConfigurationRepository, (Offer2) -> Any?, () -> Any?,
    ) -> T,
    onSelected: (Offer2) -> Any?,
    onDismissed: () -> Any?,
): T {
    val fleets = currentFleetsRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    return make(application(), createAnalyticsTracker(), FetchCurrentSelectedFleetByIdUseCase(fleets),
        FetchCurrentFleetsUseCaseImpl(fleets), AppComponent.createFetchCurrentOfferUseCase(this),
        FetchFareForOfferUseCase(currentBookingRepositoryProvider.get(), fareRepositoryProvider.get(), createFareRemoteDataSource(), CsvUtils),
        GetBookingCouponUseCase(inMemory), GetBookingDateUseCaseImpl(inMemory), SavePlacedZenvaVelUseCase(inMemory, createCurrentBookingHolder()),
        AppComponent.createFareDisplayFormatter(this), SuffixFormatter(application()), CurrencyTextFormatter(), configurationRepositoryProvider.get(),
        onSelected, onDismissed)
}
