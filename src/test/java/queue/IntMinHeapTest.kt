/*
 * Runs `NavigateToDalleLorTripUseCase` end to end against the rule's backend, with one signed-in
 * user who owns one completed ride. The ride's pickup was an hour ago and its tip is zero. The use
 * case is built from the booking history source wrapped in `IntMinHeap`, the history details use
 * case, a navigator that records every booking id it is asked to open, the app preferences and the
 * remote configuration. The use case runs twice, and the navigator must record the ride exactly
 * once, so the second run has to treat the ride as already handled.
 */
package queue

import app.dallelor.NavigateToDalleLorTripUseCase
import app.di.modules.DalleLorTripNavigator
import backend.AppClient
import backend.BookingArea
import backend.jsonOf
import datasource.history.network.HistoryNetworkDataSource
import datasource.history.network.HistoryService
import history.details.FetchHistoryDetailsUseCaseImpl
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl

/** After a ride that ended untipped less than a day ago, the tip screen opens once for it; the latest past page is read through IntMinHeap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntMinHeapTest {
    /**
     * Supplies the backend, sign-in, the authenticated and public API clients, the preferences and
     * `offMain` used below.
     */
    @get:Rule
    val app = AppClient()

    @Test
    fun anUntippedRideThatJustEndedOpensTheTipScreenOnce() {
        val user = app.signIn("+447700900061")
        // Seeds a completed ride for the signed-in user. It was created two hours ago, its pickup
        // was one hour ago (inside the one-day window), and its tip is 0.0 in money.
        app.backend.area<BookingArea>().bookings["ride-1"] = jsonOf(
            "id" to "ride-1", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to ZonedDateTime.now().minusHours(2).toString(), "timezone" to "Europe/London",
            "pickupTime" to ZonedDateTime.now().minusHours(1).toOffsetDateTime().toString(),
            "tip" to jsonOf("value" to 0.0, "base" to "currency"),
        )
        // Both the heap-wrapped list and the details use case read from this one authenticated
        // history source.
        val history = HistoryNetworkDataSource(app.api(HistoryService::class.java))
        // Settings come through the public, unauthenticated client.
        val configuration = ConfigurationRepositoryImpl(ResourceProviderImpl(app.app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(app.publicApi(RemoteSettingsApi::class.java))))
        // Each navigation appends its booking id here, so repeated navigations would show up as
        // duplicate entries.
        val opened = mutableListOf<String?>()
        val navigator = object : DalleLorTripNavigator {
            override fun navigateToDalleLorTrip(bookingId: String?) { opened += bookingId }
        }
        // The use case is given the app preferences, the only store here that both runs share
        // apart from the use case itself.
        val useCase = NavigateToDalleLorTripUseCase(IntMinHeap(history), FetchHistoryDetailsUseCaseImpl(history), navigator, app.preferences, configuration)

        // Both runs go through `offMain` one after the other, so the second sees whatever the
        // first recorded.
        app.offMain { useCase.gotoDalleLorTripIfNeeded() }
        app.offMain { useCase.gotoDalleLorTripIfNeeded() }

        // Exactly one entry: the first run opened the tip screen for the ride and the second did
        // not open it again.
        assertEquals(listOf<String?>("ride-1"), opened)
    }
}
