package app.injection

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.history.HistoryPrebookingPaymentViewModel
import app.prebooking.AddressActionDispatch
import app.prebooking.createPlacedBookingDateViewModel
import app.history.HistoryEditPrebookingTitlesViewModel

/**
 * The history's prebooking date sheet's view model as DatePickerModule's
 * provideHistoryEditPrebookingTitlesViewModel makes it: the date and time pickers are the history
 * coordinator's (its DateTimePicker on the current activity), the date is the placed booking's, and a
 * saved date is told to the edit screen's view model in the activity's store (the
 * AddressActionDispatch, kind 2: DateSelectedRefresh on IO), as there. The sheet also closes on a saved date, as the offer's date sheet does: the module leaves that to
 * the coordinator's date-dismissed move (showInvoice), which the sheet's base runs as soon as its start's
 * load ends, so that move stays empty and the module's view model is not the one made.
 */
fun AppComponent.createHistoryEditDateViewModel(sheet: DialogFragment,
    editFactory: ViewModelFactory<HistoryPrebookingPaymentViewModel>): HistoryEditPrebookingTitlesViewModel =
    createPlacedBookingDateViewModel(::HistoryEditPrebookingTitlesViewModel) {
        val activity = sheet.requireActivity()
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        val edit = ViewModelProvider(activity.viewModelStore, editFactory)[HistoryPrebookingPaymentViewModel::class.java]
        AddressActionDispatch(2, edit)()
    }
