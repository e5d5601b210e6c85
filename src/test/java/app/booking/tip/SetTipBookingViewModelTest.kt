package app.booking.tip

import app.booking.offer.isSettled
import analytics.AnalyticsDataSource
import android.app.Application
import app.booking.BookingBackend
import app.booking.offer.waitFor
import app.booking.tip2.UpdateBookingCurrencyTipUseCase
import app.booking.tip2.UpdateBookingPercentageTipUseCase
import backend.BookingArea
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import formatting.PrefixNumberFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quatebex.FetchQuateBexUseCase
import validation.RangeValidator

/** Tipping during the ride: the tip sheet of the booking under way sends a percentage tip for it and closes. */
@RunWith(RobolectricTestRunner::class)
class SetTipBookingViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    private val firebase = FirebaseAnalytics.getInstance(application)
    private var closed = 0
    private val viewModel = SetTipBookingViewModel(
        application,
        FetchQuateBexUseCase(app.inMemory),
        UpdateBookingPercentageTipUseCase(RangeValidator(application), app.repository, app.inMemory),
        UpdateBookingCurrencyTipUseCase(RangeValidator(application), app.repository, app.inMemory),
        PrefixNumberFormatter(),
        PrefixNumberFormatter(),
        RangeValidator(application),
        Analytics(AnalyticsDataSource(firebase)),
        app.configuration(application),
        { closed++ },
        app.inMemory,
    )

    @After
    fun stop() = app.stop()

    @Test
    fun aPercentageTipIsSentForTheBookingAndTheSheetCloses() {
        val booking = runBlocking { app.placeBooking() }
        viewModel.onStart()
        // Until the booking's tip is shown and the sheet's start is done, it would overwrite what is typed.
        waitFor { viewModel.tipType != null && viewModel.stateSuccess.value == true && viewModel.isSettled() }

        // The field's first change keeps only the digit typed after the shown tip; typing goes on from there.
        viewModel.onTipChanged(viewModel.tipInputState.value.text + "1")
        waitFor { viewModel.percentageText == "1" }
        viewModel.onTipChanged("15")
        waitFor { viewModel.percentageText == "15" && viewModel.tipLiveData.value!!.isEnabled }
        viewModel.tipLiveData.value!!.onClick()
        waitFor { closed == 1 }

        val tip = app.backend.area<BookingArea>().bookings[booking.id]!!.getAsJsonObject("tip")
        assertEquals("percentage", tip["base"].asString)
        assertEquals(15.0, tip["value"].asDouble, 0.0)
        assertTrue(firebase.loggedEvents.any { it.name == "tip_saved" })
    }
}
