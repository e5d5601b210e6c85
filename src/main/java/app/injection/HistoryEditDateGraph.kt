package app.injection

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.history.HistoryPrebookingPaymentViewModel
import app.history.di.createHistoryPrebookingPaymentViewModel
import app.prebooking.DateSelectedRefresh
import app.prebooking.createPlacedBookingDateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.history.HistoryEditPrebookingTitlesViewModel

/**
 * The history's prebooking date sheet's view model as DatePickerModule's
 * provideHistoryEditPrebookingTitlesViewModel makes it: the date and time pickers are the history
 * coordinator's (its DateTimePicker on the current activity), the date is the placed booking's. The
 * prebooking payment view model it would tell of a saved date is not in the build, so a saved date
 * closes the sheet, as the offer's date sheet does; the coordinator's date-dismissed move does nothing.
 */
fun AppComponent.createHistoryEditDateViewModel(sheet: DialogFragment): HistoryEditPrebookingTitlesViewModel =
    createPlacedBookingDateViewModel(::HistoryEditPrebookingTitlesViewModel) {
        val activity = sheet.requireActivity()
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        val edit = ViewModelProvider(activity.viewModelStore,
            ViewModelFactory { createHistoryPrebookingPaymentViewModel() })[HistoryPrebookingPaymentViewModel::class.java]
        edit.viewModelScope.launch(Dispatchers.IO) { DateSelectedRefresh(edit)() }
    }
