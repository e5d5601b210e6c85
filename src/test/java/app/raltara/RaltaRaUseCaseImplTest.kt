package app.raltara

import androidx.appcompat.app.AppCompatActivity
import app.raltara.datasource.RaltaRaTokenApi
import app.raltara.datasource.RaltaRaTokenService
import app.raltara.repository.RaltaRaRepositoryImpl
import app.result.Outcome
import backend.AppClient
import backend.BookingArea
import backend.MapsArea
import backend.jsonOf
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.bindConsumerServiceInProcess
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RaltaRaUseCaseImplTest {
    @get:Rule
    val app = AppClient()
    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var raltaRa: RaltaRaUseCaseImpl

    /** The SDK's service runs in the app's process, as on a device; the use case as the graph makes it. */
    @Before
    fun setUp() {
        bindConsumerServiceInProcess()
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        raltaRa = RaltaRaUseCaseImpl(RaltaRaRepositoryImpl(RaltaRaTokenService(app.api(RaltaRaTokenApi::class.java))))
    }

    @After
    fun tearDown() {
        raltaRa.stopSession()
        ConsumerApi.getInstance().takeIf { it.isSuccessful }?.result?.cleanUp()
    }

    /** Started from the main thread, as the booking screen's view model starts it. */
    private fun initialize(providerId: String): Outcome {
        val result = CoroutineScope(Dispatchers.Main).async {
            raltaRa.initializeSdk(screen.get(), RuntimeEnvironment.getApplication(), providerId)
        }
        return waitFor { result.takeIf { it.isCompleted }?.getCompleted() }!!
    }

    private fun bookTrip(id: String) {
        val userId = app.signIn("rider@example.com")
        app.backend.area<BookingArea>().bookings[id] = jsonOf("id" to id, "userId" to userId, "status" to "ASSIGN",
            "origin" to jsonOf("latitude" to 51.5007, "longitude" to -0.1246),
            "destination" to jsonOf("latitude" to 51.5081, "longitude" to -0.0759))
        val maps = app.backend.area<MapsArea>()
        maps.placeVehicle("v-3", 51.5050, -0.1246)
        maps.assign(id, "v-3")
    }

    /**
     * Trip sharing: the SDK starts with the app's token factory, follows the booked trip on the
     * backend's Fleet Engine resource with a token the backend issued for it, and the session stops
     * with the screen.
     */
    @Test
    fun theSharedTripIsFollowedWithTheBackendsTripToken() {
        bookTrip("b-3")
        assertEquals(Outcome.Empty, initialize("belronex"))
        val session = JourneySharingSession.createInstance(raltaRa.tripModelManager!!.getTripModel("providers/belronex/trips/b-3"))!!
        raltaRa.journeySharingSession = session
        session.start()

        assertEquals(LatLng(51.5050, -0.1246), waitFor { session.data?.vehicleLocation?.latLng })
        assertEquals(478.0, session.data!!.activeRouteRemainingDistanceMeters!!.toDouble(), 5.0)
        assertEquals(listOf("b-3"), app.backend.area<MapsArea>().tripTokens.values.map { it.first }.distinct())

        screen.pause().stop().destroy()
        assertNull(raltaRa.journeySharingSession)
        assertNull(raltaRa.tripModel)
    }

    /** A token is fetched once and reused until five minutes before it expires. */
    @Test
    fun aTokenIsReusedOnlyUntilFiveMinutesBeforeItExpires() {
        bookTrip("b-4")
        val maps = app.backend.area<MapsArea>()
        initialize("belronex")
        val session = JourneySharingSession.createInstance(raltaRa.tripModelManager!!.getTripModel("providers/belronex/trips/b-4"))!!
        raltaRa.journeySharingSession = session
        session.start()
        assertNotNull(waitFor { session.data?.vehicleLocation })
        val issued = maps.tripTokens.size

        session.refresh()
        maps.placeVehicle("v-3", 51.5030, -0.1246)
        session.refresh()
        assertNotNull(waitFor { session.data?.vehicleLocation?.latLng?.takeIf { it == LatLng(51.5030, -0.1246) } })
        assertEquals(issued, maps.tripTokens.size)

        // Tokens that last four minutes are already due: each read of the next trip fetches a new one.
        raltaRa.stopSession()
        bookTrip("b-5")
        maps.tripTokenLifetimeMillis = 4 * 60 * 1000L
        val next = JourneySharingSession.createInstance(raltaRa.tripModelManager!!.getTripModel("providers/belronex/trips/b-5"))!!
        raltaRa.journeySharingSession = next
        next.start()
        assertNotNull(waitFor { next.data?.vehicleLocation?.latLng?.takeIf { it == LatLng(51.5050, -0.1246) } })
        val forNext = maps.tripTokens.values.count { it.first == "b-5" }
        maps.placeVehicle("v-3", 51.5010, -0.1246)
        next.refresh()
        assertNotNull(waitFor { next.data?.vehicleLocation?.latLng?.takeIf { it == LatLng(51.5010, -0.1246) } })
        // A poll already under way may read the moved vehicle with its earlier token: wait for the next token.
        assertNotNull(waitFor { true.takeIf { maps.tripTokens.values.count { it.first == "b-5" } > forNext } })
    }

    /** A setup that fails comes back as an error and ties nothing to the screen's lifecycle. */
    @Test
    fun aFailedSetupIsAnErrorAndLeavesNoTripManager() {
        val outcome = initialize("")
        assertTrue(outcome is Outcome.Error)
        assertNull(raltaRa.tripModelManager)
    }
}
