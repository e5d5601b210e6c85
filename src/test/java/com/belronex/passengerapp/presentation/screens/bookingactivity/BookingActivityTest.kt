package com.belronex.passengerapp.presentation.screens.bookingactivity

import app.elnovia.endRideScreens
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.BookingBackend
import app.injection.AppComponent
import app.injection.BaseApplication
import app.parcel.DomainCash
import backend.Backend
import backend.MapsArea
import backend.PlacesArea
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.login.Browser
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import mapmodels.MapMarkerChipEtaModel
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import navigation.onboarding.onboarded

@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {

    companion object {
        /** Started before the application, whose API clients read its address as they are built. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /**
     * Signed in, the app goes on to the booking screen, which puts the pickup where the device is
     * and shows that place's address as the backend's reverse geocoding names it.
     */
    @Test
    fun showsTheAddressOfTheDeviceLocationAsPickup() {
        Backend.shared.area<PlacesArea>().addPlace("Market Square 1", 52.5200, 13.4050)
        val booking = openBookingScreen()
        assertNotNull(waitFor { shows(booking).takeIf { "Market Square 1" in it } })
    }

    /** When the address lookup fails, the pickup says that no stop was found there. */
    @Test
    fun saysNoStopWasFoundWhenTheLookupFails() {
        val booking = openBookingScreen { Backend.shared.outage = true }
        try {
            assertNotNull(waitFor { shows(booking).takeIf { "Cant find stop" in it } })
        } finally {
            Backend.shared.outage = false
        }
    }

    /**
     * The device stands outside every area the backend serves: once its address is looked up, the
     * pickup's coverage is checked and the pickup sheet's banner says it is out of coverage.
     */
    @Test
    fun saysThePickupIsOutOfCoverageAwayFromEveryServedArea() {
        Backend.shared.area<PlacesArea>().addPlace("Market Square 1", 52.5200, 13.4050)
        val booking = openBookingScreen()
        val title = booking.getString(R.string.booking_labelOutOfCoverageTitle)
        assertNotNull(waitFor { shows(booking).takeIf { title in it } })
    }

    /** In coverage, the pickup's ETA is fetched: the pickup marker shows the minutes the nearest car needs. */
    @Test
    fun showsTheEtaOfTheNearestCarOnThePickupInCoverage() {
        val maps = Backend.shared.area<MapsArea>()
        maps.placeVehicle("eta-near", 51.5010, -0.1000)
        try {
            val booking = openBookingScreen {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.1; time = 2 })
            }
            val chip = waitFor { (booking.viewModel.uiState.value.pickupMarker.chip as? MapMarkerChipEtaModel)?.takeIf { it.eta != null } }
            assertEquals(maps.etaMinutes(51.5, -0.1), chip!!.eta)
        } finally {
            maps.vehicles.remove("eta-near")
        }
    }

    /**
     * A ride placed as the offer screen places it is under way: the booking screen shows its trip,
     * with the pickup at the booking's own place rather than where the device is, and its driver.
     */
    @Test
    fun showsTheTripOfThePlacedBooking() {
        val placed = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        val booking = openBookingScreen {
            val graph = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            graph.currentBookingRepositoryProvider.get().save(placed)
        }
        val trip = waitFor { booking.viewModel.mapStateHolder.replayCache.lastOrNull()?.takeIf { it.driverMarker != null } }
        assertEquals("Pickup street 1", trip!!.pickupMarker?.description)
        assertEquals(51.50, trip.pickupMarker?.position?.latitude)
    }

    /** A booking being put together opens with the pickup and destination already chosen for it, and their route. */
    @Test
    fun keepsThePickupOfTheBookingBeingMade() {
        val draft = BookingBackend(shared = Backend.shared).startBooking()
        val booking = openBookingScreen {
            val graph = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            graph.currentBookingRepositoryProvider.get().save(draft)
            // No device fix from here on: the map's location refresh (started when the map is ready) would move the pickup to it.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        }
        val route = waitFor { booking.viewModel.mapStateHolder.replayCache.lastOrNull()?.takeIf { it.destinationMarker != null } }
        assertEquals("Pickup street 1", route!!.pickupMarker?.description)
        assertEquals("Destination road 2", route.destinationMarker?.description)
        // On the map, each marker is its model's picture (MarkerBitmapView), anchored at its bubble's arrow: the
        // destination, north of the pickup, has its bubble on the side away from it.
        val destination = waitFor { booking.markerHolder.destinationMarker?.takeIf { it.icon?.bitmap != null } }
        assertEquals("Destination road 2", destination!!.title)
        assertEquals(51.52, destination.position.latitude, 1e-9)
        assertEquals(0.1f, destination.anchorV)
        val pickup = waitFor { booking.markerHolder.pickupMarker?.takeIf { it.icon?.bitmap != null } }
        assertEquals("Pickup street 1", pickup!!.title)
        assertEquals(0.9f, pickup.anchorV)
    }

    /**
     * The device's fix recentres the map on the pickup found there; where the user leaves the map becomes the
     * pickup, and the map stays where the user left it.
     */
    @Test
    fun recentresTheMapOnTheDeviceFixButNotOnThePinTheUserLeaves() {
        val places = Backend.shared.area<PlacesArea>()
        places.addPlace("Market Square 1", 52.5200, 13.4050)
        val booking = openBookingScreen()
        val map = booking.consumerMap!!.googleMap
        // The fix's address is looked up before the user moves the map.
        assertNotNull(waitFor { booking.viewModel.currentBooking.pickupAddress?.description?.takeIf { it == "Market Square 1" } })
        assertNotNull(waitFor { map.cameraPosition.target.takeIf { it.latitude == 52.5201 && it.longitude == 13.4051 } })

        places.addPlace("Canal Street 4", 52.5300, 13.4100)
        map.dragCamera(CameraUpdateFactory.newLatLngZoom(LatLng(52.5300, 13.4100), 12f))
        val left = waitFor { booking.viewModel.mapStateHolder.replayCache.lastOrNull()?.takeIf { it.pickupMarker?.description == "Canal Street 4" } }
        assertFalse(left!!.mapSettings.shouldRecenter)
        assertEquals(12f, map.cameraPosition.zoom)
    }

    /** Signs in through the login screen with the device at a known place, and opens the screen the app goes on to. */
    private fun openBookingScreen(beforeOpening: () -> Unit = {}): BookingActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5201; longitude = 13.4051; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        Browser.install()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
        onboarded("+15550100")
        Browser.signIn(login, waitFor { shadowOf(login).nextStartedActivityForResult }!!.intent)
        val next = waitFor {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name }
        }
        assertNotNull(next)
        beforeOpening()
        return Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
    }

    private fun shows(activity: Activity): String = buildString { print(activity.window.decorView, this) }

    private fun print(view: View, into: StringBuilder) {
        if (view is ComposeView) into.append(view.printTree())
        // The side menu hosts the booking content's own view inside its compose view.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), into)
    }
}
