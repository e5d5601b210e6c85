/*
 * Drives `BookingViewModel` against the rule's backend the way the rating screen does.
 * `ratingScreen` seeds a completed booking and builds the view model with real rating, feedback
 * and history sources over HTTP. `rate` then starts the screen, picks stars, waits for the submit
 * button to become enabled and clicks until the rating is sent. Callbacks passed in as lambdas
 * count screen closes and store-prompt requests. A booking handler collects the booking that is
 * handed on, so each test can assert on what reached the server and which callbacks fired.
 */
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
    /**
     * Provides the backend, sign-in and API clients used by every helper in this class.
     */
    @get:Rule
    val app = AppClient()

    @Test
    fun aFinishedBookingIsRatedAndTheScreenCloses() {
        val user = app.signIn("+447700900041")
        val kept = mutableListOf<Booking2>()
        var closed = 0
        // `onClose` counts closes; the booking the handler receives is collected in `kept`.
        val viewModel = ratingScreen(user, "ride-1", onClose = { closed++ }, kept = kept)
        rate(viewModel, 4f, "ride-1")
        // Waits for the close callback, which comes after the rating has been submitted.
        untilIdle { closed > 0 }

        // The backend keeps sent ratings by booking id; `!!` fails the test if nothing was sent.
        val sent = app.backend.area<BookingArea>().ratings["ride-1"]!!
        // The stars arrive as a 4.0 rate, and an empty feedback array is sent because no reason
        // was picked.
        assertEquals(4.0, sent["rate"].asDouble, 0.0)
        assertEquals(0, sent["feedback"].asJsonArray.size())
        // The rated booking was handed on to the result handler.
        assertEquals(listOf("ride-1"), kept.map { it.id })
        assertTrue(closed > 0)
    }

    /** The store prompt follows a rating above three only, and no more once the user accepted to rate on the store. */
    @Test
    fun onlyAGoodRatingAsksForTheStoreRatingUntilAccepted() {
        val user = app.signIn("+447700900042")
        // Uses the same preference name, "app", as the view model's `RatingPromptStore`, so flags
        // set here are the ones the view model reads.
        val preferences = ApplicationPreferences(RuntimeEnvironment.getApplication(), "app")
        preferences.setCustomFieldEnabled("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", false)
        // One counter of store-prompt requests for each of the three ratings.
        val asked = IntArray(3)
        // Rates a fresh booking three times, with ids ride-s0, ride-s1 and ride-s2 and ratings of
        // 3, 5 and 5. Acceptance is switched on just before the third rating.
        for ((index, rating) in listOf(3f, 5f, 5f).withIndex()) {
            if (index == 2) preferences.setCustomFieldEnabled("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", true)
            var closed = 0
            val viewModel = ratingScreen(user, "ride-s$index", onClose = { closed++ }, onStore = { asked[index]++ })
            rate(viewModel, rating, "ride-s$index")
            // The screen either closes or asks for the store rating, so the wait accepts either
            // one, together with the rating reaching the server.
            untilIdle { (closed > 0 || asked[index] > 0) && app.backend.area<BookingArea>().ratings["ride-s$index"] != null }
        }
        // A rating of 3 is not above three, so the store prompt is not asked for.
        assertEquals(0, asked[0])
        // A rating of 5 with acceptance still false asks for the store rating.
        assertTrue(asked[1] > 0)
        // The second rating of 5 comes after acceptance was set, so the store prompt is not asked
        // for again.
        assertEquals(0, asked[2])
    }

    /**
     * Builds one rating screen for `bookingId`. `onStore` defaults to doing nothing and `kept` to
     * a throwaway list.
     */
    private fun ratingScreen(
        user: String, bookingId: String, onClose: () -> Unit,
        kept: MutableList<Booking2> = mutableListOf(), onStore: () -> Unit = {},
    ): BookingViewModel {
        // Writes a completed ride with an origin and a destination under the id, replacing any
        // booking already stored there.
        app.backend.area<BookingArea>().bookings[bookingId] = jsonOf(
            "id" to bookingId, "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-01T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 1"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 1"),
        )
        // The rating creation and feedback use cases share this one network source.
        val ratings = RatingsNetworkDataSource(app.api(RatingsApi::class.java))
        // Analytics events are discarded here.
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        val application = RuntimeEnvironment.getApplication()
        // The lambdas are passed by position: the first runs `onClose`, the second does nothing
        // and the third runs `onStore`.
        return BookingViewModel(
            application, CreateBookingRatingUseCaseImpl(ratings, InMemoryStore()), PairingCodeValidator(),
            RatingPromptStore(ApplicationPreferences(application, "app"), object : AppSettings {}),
            object : TypedResultHandler<Booking2> { override suspend fun process(result: Booking2) { kept += result } },
            FetchRatingFeedbacksUseCaseImpl(ratings), { onClose() }, {}, { onStore() },
            FetchHistoryDetailsUseCaseImpl(HistoryNetworkDataSource(app.api(HistoryService::class.java))), analytics,
        ).apply {
            // Set before `rate` calls `onStart`, which reads the booking.
            this.bookingId = bookingId
            // The screen observes the submit button; its state follows the rating only while observed.
            viewState.observeForever { }
        }
    }

    /**
     * Runs the screen's flow: start, wait for the rating input, pick stars, wait for the button to
     * become enabled, then submit.
     */
    private fun rate(viewModel: BookingViewModel, rating: Float, bookingId: String) {
        viewModel.onStart()
        untilIdle { viewModel.ratingInput.value != null }
        // Changing the rating is what enables the submit button in `viewState`.
        viewModel.ratingInput.value!!.onRatingChanged(rating)
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        assertTrue(viewModel.viewState.value?.isEnabled == true)
        // Submitting does nothing until the booking is read; the first submit that goes out shows loading.
        val sent = { app.backend.area<BookingArea>().ratings[bookingId] != null }
        // Each poll ends once loading shows or the rating has arrived. Otherwise `false.also`
        // clicks submit and keeps polling, so the click repeats until one takes effect.
        untilIdle { viewModel.isLoading.value == true || sent() || false.also { viewModel.viewState.value!!.onClick() } }
    }
}
