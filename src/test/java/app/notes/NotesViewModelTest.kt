/*
 * Runs the notes view model on a booking saved with cash payment and the note "Gate A". The view
 * model reads the note through the get use case and saves through the save use case. Submission
 * goes to the offer screen's onNotesSubmitted, and dismissal is the trailing lambda that sets
 * dismissed. The test checks that the toolbar action follows the validator, that a blank note
 * disables it, and that saving writes the trimmed note to the booking.
 */
package app.notes

import analytics.AnalyticsDataSource
import android.app.Application
import app.booking.BookingBackend
import app.booking.NonBlankValidator
import app.booking.notes.SaveBookingNotesUseCaseImpl
import app.booking.notes3.GetBookingNotesUseCaseImpl
import app.booking.offer.offerViewModel
import app.booking.offer.waitFor
import app.parcel.DomainCash
import app.result.Result
import app.validation.StringValidator
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The note to the driver, opened from the offer screen: the booking's note shown, edited and saved on it. */
@RunWith(RobolectricTestRunner::class)
class NotesViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application

    @After
    fun stop() = app.stop()

    @Test
    fun theNoteIsShownEditedAndSavedOnTheBooking() {
        // The booking is saved with a payment method and a note, so load has a note to show.
        app.startBooking().also { it.paymentMethod = DomainCash(); it.notes = "Gate A"; app.store.save(it) }
        val offerScreen = app.offerViewModel(application, mutableListOf())
        var dismissed = false
        val viewModel = NotesViewModel(
            application,
            GetBookingNotesUseCaseImpl(app.inMemory),
            SaveBookingNotesUseCaseImpl(NonBlankValidator(), app.inMemory, app.holder),
            StringValidator(NonBlankValidator()),
            Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
            offerScreen::onNotesSubmitted,
        ) { dismissed = true }

        viewModel.load()
        waitFor { viewModel.notesState.value.value == "Gate A" && viewModel.screenState.value?.toolbarAction?.enabled == true }

        // A single space fails NonBlankValidator, which disables the toolbar action.
        viewModel.notesState.value.onValueChange(" ", null)
        waitFor { viewModel.screenState.value?.toolbarAction?.enabled == false }
        // The padded value passes validation; the check further down expects it saved trimmed, as
        // "Gate B".
        viewModel.notesState.value.onValueChange("  Gate B  ", null)
        waitFor { viewModel.screenState.value?.toolbarAction?.enabled == true }
        assertFalse(dismissed)
        // Clicking the enabled action saves the note and then calls the dismiss lambda.
        viewModel.screenState.value!!.toolbarAction!!.onClick()
        waitFor { dismissed }

        assertEquals("Gate B", (app.store.currentState() as Result.Success).data.notes)
    }
}
