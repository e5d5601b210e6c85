package rating

import analytics.AnalyticsEvent
import analytics.events2.AppRatingPromptNoSelectedEvent
import analytics.events2.AppRatingPromptTriggerSucceededEvent
import analytics.events2.AppRatingPromptYesSelectedEvent
import app.rating.RatingPromptStore
import app.result.Result
import app.update.AppSettings
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.prefs.ApplicationPreferences

/**
 * The store-rating prompt: accepting opens the store once and is remembered; declining marks it shown. Each answer is
 * recorded as its own event: yes for accepting, no for declining, trigger succeeded for a dismissal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRatingPromptViewModelTest {
    private val preferences = ApplicationPreferences(RuntimeEnvironment.getApplication(), "app")
    private val tracked = mutableListOf<AnalyticsEvent>()
    private var storeOpened = 0
    private val viewModel = AppRatingPromptViewModel(
        RuntimeEnvironment.getApplication(),
        RatingPromptStore(preferences, object : AppSettings {}),
        { storeOpened++ },
        object : TrackAnalyticsEventUseCase {
            override suspend fun track(event: AnalyticsEvent) { tracked += event }
        },
    )

    // The view model's work runs on the IO dispatcher: wait until what it does is seen.
    private fun eventually(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test
    fun acceptingOpensTheStoreAndIsRemembered() {
        viewModel.onPositiveActionSelected()
        val accepted = { preferences.hasCustomField("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null) == Result.SuccessResult(true) }
        eventually { accepted() && AppRatingPromptYesSelectedEvent in tracked }
        assertTrue(accepted())
        assertEquals(1, storeOpened)
        assertEquals(listOf<AnalyticsEvent>(AppRatingPromptYesSelectedEvent), tracked)
    }

    @Test
    fun decliningMarksThePromptShownWithoutOpeningTheStore() {
        viewModel.onNegativeActionSelected()
        assertShownWithoutOpeningTheStore(AppRatingPromptNoSelectedEvent)
    }

    @Test
    fun dismissingMarksThePromptShownWithoutOpeningTheStore() {
        viewModel.onRatingDismissed()
        assertShownWithoutOpeningTheStore(AppRatingPromptTriggerSucceededEvent)
    }

    /** Waits until the prompt is marked shown and [event] is tracked, then checks the store stayed closed. */
    private fun assertShownWithoutOpeningTheStore(event: AnalyticsEvent) {
        val shown = { preferences.getString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", null) == Result.SuccessResult("1.13.0") }
        eventually { shown() && event in tracked }
        assertTrue(shown())
        assertEquals(0, storeOpened)
        assertEquals(listOf(event), tracked)
    }
}
