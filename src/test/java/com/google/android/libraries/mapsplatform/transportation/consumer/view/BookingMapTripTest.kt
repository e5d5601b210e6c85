package com.google.android.libraries.mapsplatform.transportation.consumer.view

import app.elnovia.endRideScreens
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.domain.address.DomainCoordinates
import backend.Backend
import backend.BookingArea
import backend.MapsArea
import backend.PlacesArea
import backend.UserArea
import backend.jsonOf
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import io.sentry.Sentry
import ui.StringResolver
import app.injection.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.bindConsumerServiceInProcess
import app.booking.domain.Booking2
import app.booking.fetch.FetchBookingsInProgressUseCaseImpl
import app.result.Result
import backend.runOffMain
import org.junit.After
import app.fields.CurrentLocationFieldType
import app.injection.OfferAddressArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import android.graphics.Color
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType
import com.google.android.libraries.mapsplatform.transportation.consumer.model.PolylineType
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BookingMapTripTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /**
     * A ride under way: the booking screen starts trip sharing (the project from the remote
     * settings, the trip token from the app's token service) and its map shows the booking's Fleet
     * Engine trip, the vehicle, pickup and drop-off and the route (styled), moving the vehicle as it drives.
     */
    @Test
    fun theTripOfTheBookingUnderWayIsDrawnOnTheBookingScreensMap() {
        bindConsumerServiceInProcess()
        val maps = Backend.shared.area<MapsArea>()
        maps.placeVehicle("v-9", 51.5050, -0.1246)
        maps.assign("trip-1", "v-9")
        lateinit var ride: Booking2
        val screen = openBookingScreen {
            Backend.shared.area<BookingArea>().bookings["trip-1"] = jsonOf("id" to "trip-1",
                "userId" to Backend.shared.area<UserArea>().accountFor("+15550100"), "status" to "ASSIGN",
                "origin" to jsonOf("latitude" to 51.5007, "longitude" to -0.1246),
                "destination" to jsonOf("latitude" to 51.5081, "longitude" to -0.0759),
                "googleFleetEngine" to jsonOf("tripId" to "providers/belronex/trips/trip-1"))
            // The ride the app holds, as it fetches the rides under way.
            val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
            val rides = runOffMain { FetchBookingsInProgressUseCaseImpl(graph.createBookingRepository()).fetchBookingsInProgress(0) }
            ride = (rides as Result.Success).data.map { it as Booking2 }.first { it.id == "trip-1" }
            graph.currentBookingRepositoryProvider.get().save(ride)
        }
        try {
            val googleMap = waitFor { screen.consumerMap }!!.googleMap
            assertNotNull(waitFor { googleMap.markers.size.takeIf { it == 3 } })
            assertEquals(setOf(LatLng(51.5050, -0.1246), LatLng(51.5007, -0.1246), LatLng(51.5081, -0.0759)),
                googleMap.markers.map { it.position }.toSet())
            assertNotNull(waitFor { googleMap.polylines.takeIf { lines -> lines.any { it.points.last() == LatLng(51.5081, -0.0759) } } })
            // As the booking screen styles the trip: the remaining route is hidden, the vehicle's way to the pickup is 6 dp wide.
            assertEquals(false, googleMap.polylines.first { it.points.last() == LatLng(51.5081, -0.0759) }.isVisible)
            assertEquals(StringResolver.dpToPx(6).toFloat(), googleMap.polylines.first { it.points.last() == LatLng(51.5007, -0.1246) }.width)

            maps.placeVehicle("v-9", 51.5030, -0.1246)
            assertNotNull(waitFor { googleMap.markers.firstOrNull { it.position == LatLng(51.5030, -0.1246) } })
            assertEquals(3, googleMap.markers.size)

            // The ride is over: the screen starts afresh, following no trip.
            val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
            graph.currentBookingRepositoryProvider.get().save(Booking2())
            screen.viewModel.onBookingClosed()
            assertNotNull(waitFor { googleMap.markers.isEmpty().takeIf { it } })
            assertEquals(null, screen.viewModel.tripSessionManager.journeySharingSession)

            // The ride under way as the screen is set up again, trip sharing ready: the screen follows its trip again (its
            // vehicle shows), and the trip SDK reports no failed call.
            graph.currentBookingRepositoryProvider.get().save(ride)
            screen.viewModel.onBookingClosed()
            assertNotNull(waitFor { googleMap.markers.firstOrNull { it.position == LatLng(51.5030, -0.1246) && screen.viewModel.tripSessionManager.journeySharingSession != null } })
            assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("ConsumerSdk").map { it.msg })
        } finally {
            screen.viewModel.tripSessionManager.stopSession()
            ConsumerApi.getInstance().takeIf { it.isSuccessful }?.result?.cleanUp()
        }
    }

    /** Where the user leaves the map after moving it becomes the pickup, named by its address. */
    @Test
    fun movingTheMapPutsThePickupWhereItComesToRest() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1371; longitude = 11.5754; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val places = Backend.shared.area<PlacesArea>()
        places.addPlace("Marienplatz 8", 48.1371, 11.5754)
        places.addPlace("Odeonsplatz 2", 48.1425, 11.5770)
        val booking = openBookingScreen()
        assertNotNull(pickup(booking).toString(), waitFor { pickup(booking).takeIf { "Marienplatz 8" in it } })

        // A move the app makes itself leaves the pickup where it is; the user's drag moves it.
        map(booking).moveCamera(CameraUpdateFactory.newLatLng(LatLng(48.1425, 11.5770)))
        assertEquals(DomainCoordinates(48.1371, 11.5754), booking.viewModel.currentBooking.pickupAddress?.coordinates)
        map(booking).dragCamera(CameraUpdateFactory.newLatLng(LatLng(48.1425, 11.5770)))
        assertNotNull(pickup(booking).toString(), waitFor { pickup(booking).takeIf { "Odeonsplatz 2" in it } })
        assertEquals(DomainCoordinates(48.1425, 11.5770), booking.viewModel.currentBooking.pickupAddress?.coordinates)
    }

    /**
     * Behind a screen of the booking sheet, the map shows the booking being made: the pickup where
     * the map came to rest and the drop-off, each titled with its address, and the route between
     * them 4 dp wide.
     */
    @Test
    fun theBookingBeingMadeIsDrawnWithItsRouteBehindTheSheetsScreen() {
        Backend.shared.area<PlacesArea>().addPlace("Karlsplatz 1", 48.1392, 11.5662)
        val booking = openBookingScreen {
            val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
            graph.currentBookingRepositoryProvider.get().save(Booking2(destinationAddress =
                DomainAddress(description = "Theresienwiese", coordinates = DomainCoordinates(48.1316, 11.5498))))
        }
        val search = AddressForOfferFragment().apply { arguments = OfferAddressArgs(CurrentLocationFieldType).arguments }
        booking.supportFragmentManager.beginTransaction().add(R.id.id_7f090057, search).commitNow()

        map(booking).dragCamera(CameraUpdateFactory.newLatLng(LatLng(48.1392, 11.5662)))
        val googleMap = map(booking)
        assertNotNull(googleMap.markers.toString(), waitFor { googleMap.markers.firstOrNull { it.title == "Karlsplatz 1" } })
        assertEquals(LatLng(48.1392, 11.5662), googleMap.markers.first { it.title == "Karlsplatz 1" }.position)
        assertEquals(LatLng(48.1316, 11.5498), googleMap.markers.first { it.title == "Theresienwiese" }.position)
        val route = googleMap.polylines.first { it.points.size > 1 }
        assertEquals(listOf(LatLng(48.1392, 11.5662), LatLng(48.1316, 11.5498)), route.points)
        assertEquals(StringResolver.dpToPx(4).toFloat(), route.width)
    }

    /**
     * The booking map's style (the SDK's map style, read from its defaults where no caller set
     * one): the routes and the vehicle keep the SDK's defaults, an unknown kind has no style, a
     * style fixing a marker's position is refused, and a caller's traffic colour is taken over the
     * defaults colour by colour.
     */
    @Test
    fun theBookingMapsStyleKeepsTheDefaultsACallerLeaves() {
        val booking = openBookingScreen()
        val style = waitFor { booking.consumerMap }!!.consumerController.consumerMapStyle
        assertEquals(booking.resources.getDimensionPixelSize(R.dimen.polyline_width).toFloat(),
            style.getPolylineStyleOptions(PolylineType.ACTIVE_ROUTE).width)
        assertEquals(false, style.getPolylineStyleOptions(PolylineType.REMAINING_ROUTE).isVisible)
        assertEquals(true, style.getMarkerStyleOptions(MarkerType.TRIP_VEHICLE).isFlat)
        assertEquals(null, style.getMarkerStyleOptions(9))
        assertThrows(IllegalArgumentException::class.java) {
            style.setMarkerStyleOptions(MarkerType.TRIP_PICKUP_POINT, MarkerOptions().position(LatLng(48.1, 11.5)))
        }

        style.setPolylineTrafficStyle(PolylineType.ACTIVE_ROUTE, TrafficStyle.builder().setTrafficColor(3, Color.BLACK).build())
        val traffic = style.getPolylineTrafficStyle(PolylineType.ACTIVE_ROUTE)
        assertEquals(Color.BLACK, traffic.getTrafficColor(3))
        assertEquals(Color.parseColor("#FFA719"), traffic.getTrafficColor(2))
    }

    private fun pickup(booking: BookingActivity) = booking.viewModel.uiState.value.pickupMarker.description

    private fun map(booking: BookingActivity) = waitFor { booking.consumerMap }!!.googleMap
}
