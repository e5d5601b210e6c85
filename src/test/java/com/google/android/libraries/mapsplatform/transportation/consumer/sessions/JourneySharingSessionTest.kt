/*
 * Runs an ActiveTripSession end to end against the in-process test backend. A booking with a
 * pickup, a drop-off and an assigned vehicle becomes a trip that FleetEngineTripModelManager
 * polls, and the session feeds markers and route polylines to a MapModel. The manager is built
 * inside the test because its token factory needs the backend's maps area, and tearDown shuts it
 * down. The test checks positions, routes, distance and ETA on the pickup leg. It then moves the
 * vehicle, advances the booking and forces a refresh to see the drop-off leg.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions

import android.os.Looper
import backend.AppClient
import backend.BookingArea
import backend.MapsArea
import backend.jsonOf
import com.google.android.gms.internal.transportation_consumer.FleetEngineTripModelManager
import com.google.android.gms.internal.transportation_consumer.zzga
import com.google.android.gms.internal.transportation_consumer.zzgd
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import mapmodels.GoogleFleetSession
import mapmodels.MapModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JourneySharingSessionTest {
    @get:Rule
    val app = AppClient()
    private lateinit var manager: FleetEngineTripModelManager

    @After
    fun tearDown() = manager.shutdown()

    /**
     * Throws timed out after 20 s, so a stalled update fails at the wait itself rather than at a
     * later assert.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTripOnTheBackendReachesTheMapModelsMarkersAndRoutes() {
        val userId = app.signIn("rider@example.com")
        val bookings = app.backend.area<BookingArea>()
        bookings.bookings["b-7"] = jsonOf("id" to "b-7", "userId" to userId, "status" to "ASSIGN",
            "origin" to jsonOf("latitude" to 51.5007, "longitude" to -0.1246),
            "destination" to jsonOf("latitude" to 51.5081, "longitude" to -0.0759))
        val maps = app.backend.area<MapsArea>()
        maps.placeVehicle("v-1", 51.5050, -0.1246)
        maps.assign("b-7", "v-1")
        // Each request's trip token comes from the backend for the requested tripId; the !! fails
        // if the SDK passes none.
        manager = FleetEngineTripModelManager(app.backend.baseUrl(), AuthTokenFactory { maps.issueTripToken(it.tripId!!).first })

        val session = JourneySharingSession.createInstance(manager.getTripModel("providers/belronex/trips/b-7")) as ActiveTripSession
        val model = MapModel(googleFleetSession = GoogleFleetSession(session))
        // The app styles the vehicle before the trip flows; position updates keep that style.
        session.addMarker(zzgd.TRIP_VEHICLE, MarkerOptions().title("Your driver").zIndex(2f))
        session.start()

        val fleet = model.googleFleetSession!!.journeySharingSession as ActiveTripSession
        // first throws if no stop of that kind exists; the position is null until an update has
        // reached that stop.
        fun marker(kind: zzgd) = fleet.stopLocations.first { it.zza() == kind }.zzb()?.zza()
        fun route(kind: zzga) = fleet.waypoints.first { it.zza() == kind }.zzb().toList()
        // Waiting for both the vehicle and the drop-off means the whole trip reply has been
        // applied.
        waitFor { marker(zzgd.TRIP_VEHICLE) != null && marker(zzgd.TRIP_DROPOFF_POINT) != null }
        assertEquals(LatLng(51.5050, -0.1246), marker(zzgd.TRIP_VEHICLE))
        assertEquals("Your driver", fleet.stopLocations.first { it.zza() == zzgd.TRIP_VEHICLE }.zzc()!!.title)
        assertEquals(LatLng(51.5007, -0.1246), marker(zzgd.TRIP_PICKUP_POINT))
        assertEquals(LatLng(51.5081, -0.0759), marker(zzgd.TRIP_DROPOFF_POINT))
        assertEquals(listOf(LatLng(51.5050, -0.1246), LatLng(51.5007, -0.1246)), route(zzga.ACTIVE_ROUTE))
        // Each leg's path runs from the stop before it.
        assertEquals(listOf(LatLng(51.5050, -0.1246), LatLng(51.5007, -0.1246), LatLng(51.5007, -0.1246), LatLng(51.5081, -0.0759)), route(zzga.REMAINING_ROUTE))
        // About 480 m to the pickup, a minute away at town speed.
        val trip = session.data!!
        // Vehicle and pickup differ by 0.0043° of latitude, about 478 m (0.0043 × 111,195 m),
        // hence the 5 m tolerance.
        assertEquals(478.0, trip.activeRouteRemainingDistanceMeters!!.toDouble(), 5.0)
        // 57 s for 478 m is about 8.4 m/s; the 3 s tolerance absorbs the time spent polling.
        assertEquals(57_000.0, (trip.nextWaypoint!!.getETAMillis()!! - System.currentTimeMillis()).toDouble(), 3_000.0)
        // The trip status's zza() list equals the active route, vehicle to pickup.
        assertEquals(listOf(LatLng(51.5050, -0.1246), LatLng(51.5007, -0.1246)), session.tripStatus!!.zza().toList())

        // Picked up: the vehicle now drives to the drop-off.
        maps.placeVehicle("v-1", 51.5007, -0.1246)
        bookings.advance("b-7", "DROPPINGOFF")
        // refresh polls at once, so the new position and status show without waiting for the next
        // interval.
        session.tripModel.refresh()
        waitFor { marker(zzgd.TRIP_VEHICLE) == LatLng(51.5007, -0.1246) }
        assertEquals(listOf(LatLng(51.5007, -0.1246), LatLng(51.5081, -0.0759)), route(zzga.ACTIVE_ROUTE))
        session.stop()
    }
}
