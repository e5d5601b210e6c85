package rating

import analytics.AnalyticsEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.elements
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.callback2.TypedResultHandler
import app.memory.InMemoryStore
import app.pairing.PairingCodeValidator
import app.rating.RatingPromptStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.ratings.data.RatingsApi
import app.ratings.data.RatingsNetworkDataSource
import app.theme.PassengerTheme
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl
import storage.prefs.ApplicationPreferences

/** The rating sheet's screen on its view model: its section shows once the view model is started, the dot tapped sets the stars, and the button sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingComponentsTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun theDotTappedOnTheSheetIsSentAsTheRating() {
        val user = app.signIn("+447700900042")
        app.backend.area<BookingArea>().bookings["ride-2"] = jsonOf(
            "id" to "ride-2", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-02T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 2"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 2"),
        )
        val ratings = RatingsNetworkDataSource(app.api(RatingsApi::class.java))
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        val application = RuntimeEnvironment.getApplication()
        val viewModel = BookingViewModel(
            application, CreateBookingRatingUseCaseImpl(ratings, InMemoryStore()), PairingCodeValidator(),
            RatingPromptStore(ApplicationPreferences(application, "app"), object : AppSettings {}),
            object : TypedResultHandler<Booking2> { override suspend fun process(result: Booking2) = Unit },
            FetchRatingFeedbacksUseCaseImpl(ratings), {}, {}, {},
            FetchHistoryDetailsUseCaseImpl(HistoryNetworkDataSource(app.api(HistoryService::class.java))), analytics,
        )
        viewModel.bookingId = "ride-2"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { PassengerTheme(false) { RatingComponents.RatingScreen(viewModel) } }
        activity.setContentView(view)

        viewModel.onStart()
        untilIdle { view.rootNode().findText("Rating rider") != null }
        val dots = view.rootNode().walk().filter { node -> node.allTexts.isEmpty() && node.modifier.elements.any { it is ShownClick } }.toList()
        assertEquals(view.printTree(), 5, dots.size)
        dots[3].performClick()
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        // Submitting does nothing until the booking is read; the first tap that goes out shows loading.
        untilIdle { viewModel.isLoading.value == true || false.also { view.rootNode().requireText(viewModel.viewState.value!!.title).performClick() } }

        untilIdle { app.backend.area<BookingArea>().ratings["ride-2"] != null }
        val sent = app.backend.area<BookingArea>().ratings["ride-2"]!!
        assertEquals(4.0, sent["rate"].asDouble, 0.0)
    }
}
