package com.google.android.libraries.mapsplatform.transportation.consumer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.AppClient
import backend.BookingArea
import backend.MapsArea
import backend.jsonOf
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsumerApiTest {
    @get:Rule
    val app = AppClient()

    /** The SDK's service runs in the app's process, as on a device. */
    @Before
    fun bindServiceInProcess() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(ConsumerService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ConsumerService::class.java), service.onBind(Intent()))
    }

    private fun <T> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 5000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The SDK, started as the app starts it, follows a trip on the backend's Fleet Engine resource. */
    @Test
    fun theInitialisedApiFollowsATripFromTheBackend() {
        val userId = app.signIn("rider@example.com")
        app.backend.area<BookingArea>().bookings["b-3"] = jsonOf("id" to "b-3", "userId" to userId, "status" to "ASSIGN",
            "origin" to jsonOf("latitude" to 51.5007, "longitude" to -0.1246),
            "destination" to jsonOf("latitude" to 51.5081, "longitude" to -0.0759))
        val maps = app.backend.area<MapsArea>()
        maps.placeVehicle("v-3", 51.5050, -0.1246)
        maps.assign("b-3", "v-3")
        val tokens = mutableListOf<String?>()

        val context = RuntimeEnvironment.getApplication()
        val task = ConsumerApi.initialize(context, "belronex",
            AuthTokenFactory { tokens += it.tripId; "trip-token-" + it.tripId })
        val api = waitFor { task.takeIf { it.isComplete }?.result }
        val session = JourneySharingSession.createInstance(api.tripModelManager.getTripModel("providers/belronex/trips/b-3"))!!
        session.start()
        try {
            assertEquals(LatLng(51.5050, -0.1246), waitFor { session.data?.vehicleLocation?.latLng })
            assertEquals(478.0, session.data!!.activeRouteRemainingDistanceMeters!!.toDouble(), 5.0)
            // The trip calls take their tokens from the factory the app gave the SDK.
            assertEquals("b-3", tokens.first())
        } finally {
            session.stop()
            api.cleanUp()
        }
        // Cleaned up, the API starts over: a new initialisation that has not completed.
        assertEquals(false, ConsumerApi.getInstance().isComplete)
    }

    /** The API names the permissions the app still lacks for trip sharing. */
    @Test
    fun theApiNamesTheMissingPermissions() {
        val context = RuntimeEnvironment.getApplication()
        val api = waitFor { ConsumerApi.initialize(context, "belronex", AuthTokenFactory { "token" }).takeIf { it.isComplete }?.result }
        try {
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE), api.missingPermissions)
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            assertEquals(listOf(Manifest.permission.ACCESS_NETWORK_STATE), api.missingPermissions)
        } finally {
            api.cleanUp()
        }
    }

    @Test
    fun optionsNeedAProviderId() {
        val error = assertThrows(IllegalArgumentException::class.java) { ConsumerApiOptions.builder().setProviderId("").build() }
        assertEquals("Provider id cannot be empty.", error.message)
    }
}
