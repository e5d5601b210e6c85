/*
 * Builds the date and time sheet's view model on a BookingBackend with fake pickers. The date
 * picker records the latest date it is offered and always answers [chosen]; the time picker
 * returns what it is given. The close callbacks append "date" or "time" to [closed], so the order
 * of the calls can be checked. The tests cover three cases: a new booking paid with Google Pay,
 * confirming with no booking being made, and the history edit view model moving a placed
 * prebooking through SavePlacedBookingDateUseCase. waitFor is the offer package's helper, which
 * idles the main looper.
 */
package app.booking.datetimeselect

import analytics.AnalyticsEvent
import android.app.Application
import app.booking.BookingBackend
import app.booking.offer.waitFor
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.bookingdate.SavePlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.dialog.events.GenericDialogErrorEvent
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.history.HistoryEditPrebookingTitlesViewModel
import analytics.AnalyticsDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import app.parcel.DomainGooglePay
import app.result.Result
import booking3.GetMaxBookingDateUseCase
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * Booking for later: the date and time sheet's view model picks a date within the payment
 * method's limit, and confirming it sets the pickup time of the booking being made.
 */
@RunWith(RobolectricTestRunner::class)
class PrebookingDateTimeViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    /**
     * Records which sheets closed and in what order; the first test expects "date" and then
     * "time".
     */
    private val closed = mutableListOf<String>()
    private val latestOffered = mutableListOf<ZonedDateTime?>()
    /**
     * Three days ahead, well inside the limit of more than 29 days that the first test sees
     * offered; nanoseconds are set to zero.
     */
    private val chosen = ZonedDateTime.now().plusDays(3).withNano(0)

    private val viewModel = PrebookingDateTimeViewModel(
        application,
        FallbackDateFormatter(application),
        ShortTimeFormatter(),
        { _, latest -> latestOffered.add(latest); Result.SuccessResult(chosen) },
        { Result.SuccessResult(it) },
        GetBookingDateUseCaseImpl(app.inMemory),
        GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(app.inMemory)),
        SaveNotPlacedBookingDateUseCase(app.inMemory, app.holder),
        object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit },
        { closed.add("date") },
        { closed.add("time") },
    )

    @After
    fun stop() = app.stop()

    @Test
    fun aDatePickedWithinTheLimitBecomesTheBookingsPickupTime() = runBlocking {
        // The payment method is saved on the current booking so that GetMaxBookingDateUseCase
        // reads it when it works out the latest date to offer.
        app.startBooking().also { it.paymentMethod = DomainGooglePay(); app.store.save(it) }

        showDatePicker(viewModel)
        // single() shows the date picker was called exactly once; the latest date it was offered
        // must be non-null.
        val latest = latestOffered.single()!!
        assertTrue(latest.isAfter(ZonedDateTime.now().plusDays(29)))
        waitFor { viewModel.dateText.value != null }
        assertEquals(FallbackDateFormatter(application).format(chosen), viewModel.dateText.value)

        // Confirming writes [chosen] as the current booking's pickup time through
        // SaveNotPlacedBookingDateUseCase and closes the date sheet, then the time sheet.
        OnBookLaterConfirmedCallback(viewModel)()
        waitFor { "date" in closed }

        assertEquals(listOf("date", "time"), closed)
        assertEquals(chosen, (GetBookingDateUseCaseImpl(app.inMemory).getPickupTime() as Result.Success).data)

        // Resetting the time makes it a ride now again.
        closed.clear()
        // After the reset, getPickupTime returns Result.Error, which is how a ride now with no
        // pickup time reads.
        ResetTimeCallback(viewModel)()
        waitFor { closed.isNotEmpty() }
        assertTrue(GetBookingDateUseCaseImpl(app.inMemory).getPickupTime() is Result.Error)
    }

    @Test
    fun withNoBookingBeingMadeTheDateIsRefusedAndTheSheetStaysOpen() {
        // No booking was started, so the store has no current booking when the time is confirmed.
        viewModel.selectedTime = chosen
        OnBookLaterConfirmedCallback(viewModel)()
        waitFor { viewModel.messageEvents.value != null }

        // consume() takes the event, so the dialog shows once.
        assertEquals(GenericDialogErrorEvent(), viewModel.messageEvents.value!!.consume())
        assertTrue(closed.isEmpty())
        // currentState may not be a success here; as? then gives null, so the assertion holds
        // either way as long as no pickup time was saved.
        assertNull(app.store.currentState().let { it as? Result.Success }?.data?.pickupTime)
    }

    @Test
    fun editingAPlacedPrebookingOpensOnItsTimeAndMovesIt() {
        val booked = ZonedDateTime.now().plusDays(2).withNano(0)
        // placeBooking applies the change lambda before the request, so the server booking is made
        // as a prebooking at [booked].
        runBlocking { app.placeBooking { pickupTime = booked } }
        val edit = HistoryEditPrebookingTitlesViewModel(
            application,
            FallbackDateFormatter(application),
            ShortTimeFormatter(),
            { _, _ -> Result.SuccessResult(chosen) },
            { Result.SuccessResult(it) },
            GetBookingDateUseCaseImpl(app.inMemory),
            GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(app.inMemory)),
            SavePlacedBookingDateUseCase(app.inMemory, app.holder),
            Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
            { closed.add("date") },
            { closed.add("time") },
        )

        // onStart reads the placed booking's pickup time into selectedTime and fills the date and
        // time texts.
        edit.onStart()
        waitFor { edit.dateText.value != null && edit.timeText.value != null }
        // Instants are compared because the zone read back may differ from the one [booked] was
        // made in.
        assertEquals(booked.toInstant(), edit.selectedTime?.toInstant())
        assertEquals(ShortTimeFormatter().format(edit.selectedTime!!), edit.timeText.value)

        runBlocking { showDatePicker(edit) }
        closed.clear()
        // With SavePlacedBookingDateUseCase, confirming moves the placed booking's pickup time to
        // [chosen].
        OnBookLaterConfirmedCallback(edit)()
        waitFor { "date" in closed }
        assertEquals(chosen, runBlocking { (GetBookingDateUseCaseImpl(app.inMemory).getPickupTime() as Result.Success).data })
    }
}
