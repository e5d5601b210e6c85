package app.history.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.async.CsvUtils
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.history.HistoryEditPrebookingVehicleListViewModel
import app.history.HistoryPrebookingPaymentViewModel
import app.injection.AppComponent
import zenvavel.SavePlacedZenvaVelUseCase

/**
 * The history edit's vehicle list view model as OfferScreenModule makes it: the picked offer is
 * saved on the placed booking and handed to the edit screen's view model (in the activity's store; its onOfferSelected),
 * the list's dismissal goes to the history coordinator's showPaymentError (the module's
 * onVehicleDismissed reference).
 */
fun AppComponent.createHistoryEditVehicleListViewModel(fragment: Fragment): HistoryEditPrebookingVehicleListViewModel {
    val fleets = currentFleetsRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val edit = ViewModelProvider(fragment.requireActivity())[HistoryPrebookingPaymentViewModel::class.java]
    return HistoryEditPrebookingVehicleListViewModel(application(), createAnalyticsTracker(), FetchCurrentSelectedFleetByIdUseCase(fleets),
        FetchCurrentFleetsUseCaseImpl(fleets), AppComponent.createFetchCurrentOfferUseCase(this),
        FetchFareForOfferUseCase(currentBookingRepositoryProvider.get(), fareRepositoryProvider.get(), createFareRemoteDataSource(), CsvUtils),
        GetBookingCouponUseCase(inMemory), GetBookingDateUseCaseImpl(inMemory), SavePlacedZenvaVelUseCase(inMemory, createCurrentBookingHolder()),
        AppComponent.createFareDisplayFormatter(this), SuffixFormatter(application()), CurrencyTextFormatter(), configurationRepositoryProvider.get(),
        edit::onOfferSelected, createHistoryCoordinator()::showPaymentError)
}
