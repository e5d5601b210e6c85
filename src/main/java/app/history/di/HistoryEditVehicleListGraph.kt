package app.history.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.history.HistoryEditPrebookingVehicleListViewModel
import app.history.HistoryPrebookingPaymentViewModel
import app.injection.AppComponent
import app.prebooking.createPlacedBookingVehicleListViewModel

/**
 * The history edit's vehicle list view model as OfferScreenModule makes it: the picked offer is
 * saved on the placed booking and handed to the edit screen's view model (in the activity's store; its onOfferSelected),
 * the list's dismissal goes to the history coordinator's showPaymentError (the module's
 * onVehicleDismissed reference).
 */
fun AppComponent.createHistoryEditVehicleListViewModel(fragment: Fragment): HistoryEditPrebookingVehicleListViewModel {
    val edit = ViewModelProvider(fragment.requireActivity())[HistoryPrebookingPaymentViewModel::class.java]
    return createPlacedBookingVehicleListViewModel(::HistoryEditPrebookingVehicleListViewModel, edit::onOfferSelected,
        createHistoryCoordinator()::showPaymentError)
}
