/*
 * Tests three history list view models against the backend owned by the AppClient rule. Bookings
 * are written straight into BookingArea under a signed-in user; each view model is then started,
 * and waitFor runs the main looper until its LiveData shows rows. Each view model gets a different
 * wrapper (IntMinHeap, FutureScope or PackageScope) around the same HistoryNetworkDataSource. Row
 * callbacks append to selected, so a test can check which handler a tap reached.
 */
package historylist.page

import android.os.Looper
import app.favourites.CurrencyAmountFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import backend.AppClient
import backend.BookingArea
import backend.jsonOf
import datasource.history.network.HistoryNetworkDataSource
import datasource.history.network.HistoryService
import descriptors.scope.FutureScope
import descriptors.scope.PackageScope
import app.favourites.ResourceDateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import queue.IntMinHeap
import analytics.AnalyticsDataSource
import app.favourites.LongDateFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import app.configuration.ConfigurationRepositoryImpl
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl

/** The history lists: past rides paged from the backend's history, and the prebookings to come. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryListPageViewModelTest {
    /**
     * The annotation is put on the getter so that JUnit finds the rule. AppClient provides the
     * backend, sign-in and API clients.
     */
    @get:Rule
    val app = AppClient()

    /**
     * Writes the booking JSON directly, keyed by id, so calling it again with the same id replaces
     * the earlier booking. The origin address is lowercase with extra spaces, for example "  high
     * street pre-1 ", so the tests can check how addresses are tidied.
     */
    private fun booking(user: String, id: String, status: String, schedule: String = "ASAP", pickupTime: String? = null) {
        app.backend.area<BookingArea>().bookings[id] = jsonOf(
            "id" to id, "userId" to user, "status" to status, "scheduleType" to schedule, "pickupTime" to pickupTime,
            "createdAt" to "2026-03-01T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "  high   street $id "),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road $id"),
        )
    }

    /**
     * Row callbacks append a label and booking id here, for example "past ride-52", which records
     * the order of taps.
     */
    private val selected = mutableListOf<String>()

    private fun configuration(application: android.app.Application) = ConfigurationRepositoryImpl(ResourceProviderImpl(application),
        RemoteSettingsSource(RemoteSettingsDataSourceImpl(app.publicApi(RemoteSettingsApi::class.java))))

    private fun analytics(application: android.app.Application) = Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application)))

    /**
     * Polls until done() is true and gives up after 20 seconds with an IllegalStateException from
     * check.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            // done() is checked before the looper is idled, so a condition that is already true
            // returns at once.
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pastRidesComePageByPageWithTheirDestinations() {
        val user = app.signIn("+447700900041")
        (1..51).forEach { booking(user, "ride-$it", "COMPLETED") }
        booking(user, "ride-52", "CUSTOMER_CANCELLED")
        booking(user, "ride-53", "ENROUTE")
        val application = RuntimeEnvironment.getApplication()
        val page = HistoryListBookingsViewModel(application, IntMinHeap(HistoryNetworkDataSource(app.api(HistoryService::class.java))),
            LongDateFormatter(), ShortTimeFormatter(), CurrencyAmountFormatter(application), ScopesStorageFactory,
            { selected += "past " + it.bookingId }, {}, {}, analytics(application), configuration(application), {})

        page.onStart()
        // The first page holds 50 rows, so isLastPage must still be false.
        waitFor { page.cellModelsLiveData.value?.size == 50 }
        assertFalse(page.isLastPage)
        // A loaded page stops loading and shows its rows.
        waitFor { page.stateSuccess.value == true }
        assertEquals(false, page.loadingState.value)
        val first = page.cellModelsLiveData.value!!
        assertEquals("ride-52", first[0].id)
        // "Road ride-52" is shown as "Road Ride-52", with the letter after the space capitalised.
        assertEquals("Road Ride-52", first[0].destination)
        // A past ride shows no pickup.
        assertEquals(null, first[0].pickup)
        // The row's handler goes to the first of the view model's three callbacks.
        first[0].onItemSelected!!(0)
        assertEquals(listOf("past ride-52"), selected)

        // Reaching the end of the list loads the next page; past the last page nothing more loads.
        page.fetchNextPage(true)
        // 50 plus the 2 remaining past rides makes 52, and that fills the list.
        waitFor { page.cellModelsLiveData.value?.size == 52 }
        assertTrue(page.isLastPage)
        // This is a further fetch on the last page. The assertion after it runs at once, with no
        // wait, and finds ride-1 still at the end.
        page.fetchNextPage(true)
        assertEquals("ride-1", page.cellModelsLiveData.value!!.last().id)
        assertEquals(false, page.cellModelsLiveData.value!!.any { it.id == "ride-53" })
    }

    @Test
    fun upcomingPrebookingsShowTheirPickupTimeAndAddressesAndOpenWhenTapped() {
        val user = app.signIn("+447700900042")
        // The prebooking is BOOKED with a PREBOOKING schedule and a set pickup time. ride-1 is
        // completed and must not appear in the upcoming list.
        booking(user, "pre-1", "BOOKED", "PREBOOKING", "2026-12-24T18:30:00Z")
        booking(user, "ride-1", "COMPLETED")
        val application = RuntimeEnvironment.getApplication()
        val page = UpcomingBookingsViewModel(application, FutureScope(HistoryNetworkDataSource(app.api(HistoryService::class.java))),
            LongDateFormatter(), ShortTimeFormatter(), CurrencyAmountFormatter(application), ScopesStorageFactory,
            {}, {}, { selected += "tracking " + it.bookingId },
            analytics(application), configuration(application), {})

        // The upcoming list loads on onResume, not on onStart.
        page.onResume()
        waitFor { page.cellModelsLiveData.value != null }
        val cells = page.cellModelsLiveData.value!!
        assertEquals(listOf("pre-1"), cells.map { it.id })
        // Addresses come with their spaces tidied and each word capitalised.
        assertEquals("High Street Pre-1", cells[0].pickup)
        // The expected time is built with the same ShortTimeFormatter, so it matches whatever
        // pattern and zone that formatter uses.
        assertEquals(ShortTimeFormatter().format(java.time.ZonedDateTime.parse("2026-12-24T18:30:00Z")), cells[0].time)
        assertTrue(page.isLastPage)
        // A booked prebooking is under way: tapping it follows the ride.
        cells[0].onItemSelected!!(0)
        // The tap reaches the third callback, and only after some work that needs the looper, so
        // the test waits for it.
        waitFor { selected.isNotEmpty() }
        assertEquals(listOf("tracking pre-1"), selected)
    }

    @Test
    fun aPageWhoseHistoryFailsToLoadShowsTheError() {
        val application = RuntimeEnvironment.getApplication()
        val page = HistoryListBookingsViewModel(application, IntMinHeap(HistoryNetworkDataSource(app.api(HistoryService::class.java))),
            LongDateFormatter(), ShortTimeFormatter(), CurrencyAmountFormatter(application), ScopesStorageFactory,
            {}, {}, {}, analytics(application), configuration(application), {})

        // Nobody is signed in, so the backend refuses the history.
        page.onStart()
        // No one is signed in in this test, so the page must end in its error state with loading
        // and success both false.
        waitFor { page.stateError.value == true }
        assertEquals(false, page.loadingState.value)
        assertEquals(false, page.stateSuccess.value)
    }

    @Test
    fun currentRidesPageListsOnlyTheRidesUnderWay() {
        val user = app.signIn("+447700900043")
        booking(user, "ride-1", "ENROUTE")
        booking(user, "ride-2", "COMPLETED")
        val application = RuntimeEnvironment.getApplication()
        // The active list is built with PackageScope and 0, and it takes its own
        // ResourceDateFormatter.
        val page = HistoryListActiveBookingsViewModel(application, PackageScope(HistoryNetworkDataSource(app.api(HistoryService::class.java)), 0),
            ResourceDateFormatter(application), ShortTimeFormatter(), CurrencyAmountFormatter(application), ScopesStorageFactory,
            configuration(application), {}, {}, {}, {}, analytics(application))

        page.onStart()
        waitFor { page.cellModelsLiveData.value != null }
        // Only the ENROUTE ride is listed; the completed ride is left out.
        assertEquals(listOf("ride-1"), page.cellModelsLiveData.value!!.map { it.id })
    }
}
