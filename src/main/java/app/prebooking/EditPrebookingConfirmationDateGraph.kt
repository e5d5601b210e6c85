package app.prebooking

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.bookingdate.SavePlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.di.modules.FormInputLabelContent
import app.di.modules.SettingsModule
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import app.navigation6.DateTimePicker
import app.result.Result
import booking3.GetMaxBookingDateUseCase
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import domain.usecase.analytics.Analytics
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * The date sheet of a just-confirmed prebooking's edit screen (the edit's date row), its view model
 * made as the history's date sheet's is: a saved date closes the sheet and the edit screen reads the
 * booking again (DateSelectedRefresh).
 */
internal fun AppComponent.createEditPrebookingConfirmationDateViewModel(sheet: DialogFragment): PaymentAuthorizationViewModel =
    createPlacedBookingDateViewModel(::PaymentAuthorizationViewModel) {
        val activity = sheet.requireActivity()
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        activity.supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationFragment>().firstOrNull()
            ?.viewModel?.let { edit -> edit.viewModelScope.launch(Dispatchers.IO) { DateSelectedRefresh(edit)() } }
    }

/**
 * A placed booking's date sheet view model (the history's edit, a just-confirmed prebooking's edit),
 * its constructor [make] given the pickers on the current activity (DateTimePicker), the placed
 * booking's date and latest date, and [onSaved], run once a date is saved; the dismissal does nothing.
 */
fun <T> AppComponent.createPlacedBookingDateViewModel(
    make: (
        Application, FallbackDateFormatter, ShortTimeFormatter, suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
        suspend (ZonedDateTime?) -> Result<ZonedDateTime?>, GetBookingDateUseCaseImpl, GetMaxBookingDateUseCase,
        SavePlacedBookingDateUseCase, Analytics, () -> Unit, () -> Unit,
    ) -> T,
    onSaved: () -> Unit,
): T {
    val application = application()
    val picker = DateTimePicker(contextProvider.get())
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    return make(
        application,
        FallbackDateFormatter(application),
        ShortTimeFormatter(),
        { time, latest -> picker.pickDate(time, latest) },
        { time -> picker.pickTime(time) },
        GetBookingDateUseCaseImpl(inMemory),
        SettingsModule.provideCardUseCase(FormInputLabelContent(), FetchCurrentBookingPaymentMethodUseCase(inMemory)),
        SavePlacedBookingDateUseCase(inMemory, createCurrentBookingHolder()),
        createAnalyticsTracker(),
        onSaved,
        {},
    )
}
