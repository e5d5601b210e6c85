/*
 * Drives FleetEngineTripModelManager against a MockWebServer that serves one queued trip reply per
 * test, and checks what reaches a registered TripModelCallback. The manager is built in setUp from
 * the server's root URL and an AuthTokenFactory, so the server must be started first. The manager
 * polls on its own and delivers updates through the main looper, so each test spins waitFor until
 * the Recorder holds the field it needs. Afterwards the recorded request shows the path and the
 * bearer token the manager sent. The manager is shut down before the server it polls.
 */
package com.google.android.gms.internal.transportation_consumer

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FleetEngineTripModelManagerTest {
    /**
     * Started in setUp and stopped in tearDown; its root URL becomes the manager's base URL.
     */
    private val server = MockWebServer()
    private lateinit var manager: FleetEngineTripModelManager

    /**
     * Keeps only the last value each callback delivered; every field stays null until its callback
     * has run at least once, which is what the tests poll for.
     */
    private class Recorder : TripModelCallback() {
        var route: Route? = null
        var remainingMeters: Int? = null
        var eta: Long? = null
        var vehicle: VehicleLocation? = null
        var status: Int? = null
        var error: TripUpdateError? = null

        override fun onTripActiveRouteUpdated(tripInfo: TripInfo, route: Route) { this.route = route }
        override fun onTripActiveRouteRemainingDistanceUpdated(tripInfo: TripInfo, meters: Int?) { remainingMeters = meters }
        override fun onTripETAToNextWaypointUpdated(tripInfo: TripInfo, etaTimeMillis: Long?) { eta = etaTimeMillis }
        override fun onTripVehicleLocationUpdated(tripInfo: TripInfo, vehicleLocation: VehicleLocation?) { vehicle = vehicleLocation }
        override fun onTripStatusUpdate(tripInfo: TripInfo, tripStatus: Int) { status = tripStatus }
        override fun onTripUpdateError(tripInfo: TripInfo?, tripUpdateError: TripUpdateError) { error = tripUpdateError }
    }

    @Before
    fun setUp() {
        server.start()
        // The token names the trip so the Authorization header can be matched: for a name ending
        // in trips/t1 the factory gets tripId t1 and returns token-for-t1.
        manager = FleetEngineTripModelManager(server.url("/").toString(), AuthTokenFactory { "token-for-" + it.tripId })
    }

    @After
    fun tearDown() {
        manager.shutdown()
        server.shutdown()
    }

    /**
     * Polls done() every 20 ms for up to 20 s, idling the main looper between checks so callbacks
     * posted there run; on timeout it returns without failing, leaving the asserts that follow to
     * report it.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun followsTheTripsRouteDistanceEtaAndVehicle() {
        server.enqueue(
            MockResponse().setBody(
                """{"name":"providers/acme/trips/t1","tripStatus":"ENROUTE_TO_PICKUP",
                "lastLocation":{"location":{"latitude":52.50,"longitude":13.40},"heading":90},
                "route":[{"latitude":52.50,"longitude":13.40},{"latitude":52.52,"longitude":13.41}],
                "remainingDistanceMeters":2500,
                "remainingWaypoints":[{"location":{"point":{"latitude":52.52,"longitude":13.41}},
                  "tripId":"t1","waypointType":"PICKUP_WAYPOINT_TYPE","distanceMeters":1200,
                  "eta":"2030-01-01T10:00:00Z"}]}"""
            )
        )
        val model = manager.getTripModel("providers/acme/trips/t1")
        val recorder = Recorder()
        model.registerTripCallback(recorder)
        // Only the vehicle callback is waited on; the asserts below rely on the other callbacks
        // from the same reply having run by then.
        waitFor { recorder.vehicle != null }

        assertEquals(listOf(LatLng(52.50, 13.40), LatLng(52.52, 13.41)), recorder.route?.waypoints)
        // The callback's remaining distance is 1200, the next waypoint's distanceMeters, while the
        // trip's own 2500 appears only on tripInfo below.
        assertEquals(1200, recorder.remainingMeters)
        // The waypoint's eta, an RFC 3339 UTC instant, arrives converted to epoch milliseconds.
        assertEquals(1893492000000L, recorder.eta)
        assertEquals(LatLng(52.50, 13.40), recorder.vehicle?.latLng)
        assertEquals(TripInfo.TripStatus.ENROUTE_TO_PICKUP, recorder.status)
        assertEquals(2500, model.tripInfo.tripRemainingRouteDistanceMeters)
        val request = server.takeRequest()
        // The manager puts /v1/ in front of the full trip name.
        assertEquals("/v1/providers/acme/trips/t1", request.path)
        assertEquals("Bearer token-for-t1", request.getHeader("Authorization"))
        // Asking again for the same name returns the cached model rather than a new one.
        assertSame(model, manager.getTripModel("providers/acme/trips/t1"))
    }

    @Test
    fun aFailedReadIsReportedToTheCallbacks() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("trip not found"))
        val recorder = Recorder()
        manager.getTripModel("providers/acme/trips/gone").registerTripCallback(recorder)
        // The 404 surfaces as a TripUpdateError with status NOT_FOUND, and no vehicle callback
        // fires.
        waitFor { recorder.error != null }

        assertNotNull(recorder.error)
        assertEquals(zzbed.NOT_FOUND, recorder.error?.statusCode)
        assertEquals(null, recorder.vehicle)
    }

    @Test
    fun namesAndOptionsOutsideTheRulesAreRefused() {
        // A bare id without the providers/…/trips/ prefix is refused, as is a 500 ms refresh
        // interval at build time.
        assertThrows(IllegalArgumentException::class.java) { manager.getTripModel("t1") }
        assertThrows(IllegalArgumentException::class.java) {
            TripModelOptions.builder().setRefreshIntervalMillis(500L).build()
        }
    }
}
