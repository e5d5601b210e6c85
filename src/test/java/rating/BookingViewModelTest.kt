package rating

import analytics.AnalyticsEvent
import app.callback2.TypedResultHandler
import app.booking.domain.Booking2
import app.memory.InMemoryStore
import app.pairing.PairingCodeValidator
import app.rating.RatingPromptStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.ratings.data.RatingsApi
import app.ratings.data.RatingsNetworkDataSource
import app.update.AppSettings
import backend.AppClient
import backend.BookingArea
import backend.jsonOf
import backend.untilIdle
import datasource.history.network.HistoryNetworkDataSource
import datasource.history.network.HistoryService
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import history.details.FetchHistoryDetailsUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl
import storage.prefs.ApplicationPreferences

/** Rating a finished booking on the rating screen: its stars are sent, the booking handed on, the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingViewModelTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aFinishedBookingIsRatedAndTheScreenCloses() {
        val user = app.signIn("+447700900041")
        app.backend.area<BookingArea>().bookings["ride-1"] = jsonOf(
            "id" to "ride-1", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-01T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 1"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 1"),
        )
        val ratings = RatingsNetworkDataSource(app.api(RatingsApi::class.java))
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        val kept = mutableListOf<Booking2>()
        var closed = 0
        val application = RuntimeEnvironment.getApplication()
        val viewModel = BookingViewModel(
            application, CreateBookingRatingUseCaseImpl(ratings, InMemoryStore()), PairingCodeValidator(),
            RatingPromptStore(ApplicationPreferences(application, "app"), object : AppSettings {}),
            object : TypedResultHandler<Booking2> { override suspend fun process(result: Booking2) { kept += result } },
            FetchRatingFeedbacksUseCaseImpl(ratings), { closed++ }, {}, {},
            FetchHistoryDetailsUseCaseImpl(HistoryNetworkDataSource(app.api(HistoryService::class.java))), analytics,
        )
        viewModel.bookingId = "ride-1"
        viewModel.onStart()
        untilIdle { viewModel.ratingInput.value != null }
        viewModel.ratingInput.value!!.onRatingChanged(4f)
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        // Submitting does nothing until the booking is read; the first submit that goes out shows loading.
        untilIdle { viewModel.isLoading.value == true || false.also { viewModel.viewState.value!!.onClick() } }
        untilIdle { closed > 0 }

        val sent = app.backend.area<BookingArea>().ratings["ride-1"]!!
        assertEquals(4.0, sent["rate"].asDouble, 0.0)
        assertEquals(0, sent["feedback"].asJsonArray.size())
        assertEquals(listOf("ride-1"), kept.map { it.id })
        assertTrue(closed > 0)
    }
}
