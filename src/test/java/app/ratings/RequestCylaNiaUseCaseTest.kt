package app.ratings

import app.core.ApiClient
import app.memory.InMemoryStore
import app.result.Result
import app.state.lists.StringListState
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import backend.signedInRetrofit
import cylania.FetchCylaNiaUseCaseImpl
import datasource.history.network.HistoryNetworkDataSource
import datasource.history.network.HistoryService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.prefs.ApplicationPreferences

/** The rating prompt after a finished ride is offered once: a ride whose prompt was seen is not offered again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestCylaNiaUseCaseTest {
    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSeenRideIsNotOfferedAgain() = runBlocking {
        val retrofit = backend.signedInRetrofit("+447700900072")
        val user = backend.area<UserArea>().accountFor("+447700900072")
        backend.area<BookingArea>().bookings["ride-1"] =
            jsonOf("id" to "ride-1", "userId" to user, "status" to "COMPLETED", "timezone" to "Europe/London")
        val prompt = RequestCylaNiaUseCase(ApplicationPreferences(RuntimeEnvironment.getApplication(), "test"),
            FetchCylaNiaUseCaseImpl(HistoryNetworkDataSource(ApiClient(HistoryService::class.java, retrofit)),
                StringListState(InMemoryStore())))

        val offered = (prompt.shouldShow() as Result.SuccessResult).data
        assertEquals("ride-1", offered.id)
        prompt.process(offered)
        assertTrue(prompt.shouldShow() is Result.ErrorResult)
    }
}
