/*
 * Exercises the history network source under Robolectric against the backend behind an AppClient
 * rule. Rides are seeded for a signed-in user, and one is advanced through assignment and
 * completion and given a payment, an offer extra and a rating. Pages are fetched by index with a
 * page size of two, and the details use case maps single rides through the same source. Network
 * calls run through offMain, and each result is cast to the expected type, so an unexpected result
 * fails the test with a cast error.
 */
package datasource.history.network

import app.booking.domain.BookingStatus2
import app.result.Result
import app.text2.BookingResult
import backend.AppClient
import backend.BookingArea
import backend.jsonOf
import backend.toJson
import app.domain.DomainAttributeExtra
import app.booking.domain.Rating
import history.details.FetchHistoryDetailsUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.PaymentMethod2

/** Ride history: finished rides page by page, newest first, with their payment, and one ride's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryNetworkDataSourceTest {
    /**
     * The annotation goes on the getter, where JUnit 4 looks for rules declared as Kotlin
     * properties.
     */
    @get:Rule
    val app = AppClient()

    /**
     * Seeds ride-n for the user with fixed origin and destination and createdAt on day n of one
     * month, so a higher n is a newer ride; n must be one digit, since 10 would give the invalid
     * day 010.
     */
    private fun ride(user: String, n: Int, status: String) {
        app.backend.area<BookingArea>().bookings["ride-$n"] = jsonOf(
            "id" to "ride-$n", "userId" to user, "status" to status, "scheduleType" to "ASAP",
            "createdAt" to "2026-03-0${n}T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street $n"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road $n"),
        )
    }

    @Test
    fun finishedRidesArePagedAndTheirDetailsRead() {
        val user = app.signIn("+447700900031")
        ride(user, 1, "COMPLETED")
        ride(user, 2, "CUSTOMER_CANCELLED")
        ride(user, 3, "COMPLETED")
        // Still under way, ride 4 is expected in neither page.
        ride(user, 4, "ENROUTE")
        // Ride 3's driver was assigned as dispatch assigns one.
        app.backend.area<BookingArea>().advance("ride-3", "ASSIGN")
        // Ride 3 was paid by card, stored as the booking request named it.
        app.backend.area<BookingArea>().bookings["ride-3"]!!.add("payment", jsonOf("paymentMethodType" to "personalCard", "id" to "pm-3"))
        // It was booked with a child seat, an extra of its offer.
        app.backend.area<BookingArea>().bookings["ride-3"]!!.apply {
            // The offer holds the extra's name and price while the booking's attributeExtras names
            // only its code; the details join them into CHILD_SEAT, 5.0, Child seat.
            add("offer", jsonOf("id" to "offer-3", "attributeExtras" to listOf(jsonOf("code" to "CHILD_SEAT", "displayName" to "Child seat", "price" to 5.0))))
            add("attributeExtras", listOf("CHILD_SEAT").toJson())
        }
        app.backend.area<BookingArea>().advance("ride-3", "COMPLETED")
        // The passenger rated it, as the app's rating request names the rate.
        app.backend.area<BookingArea>().ratings["ride-3"] = jsonOf("rating" to 4.0, "comment" to "Smooth")
        val source = HistoryNetworkDataSource(app.api(HistoryService::class.java))

        // Page 0 of size 2 over the finished rides newest first (3, 2, 1) holds ride-3 and ride-2;
        // ride-1 remains, so it is not the last page.
        val first = app.offMain { source.fetchHistory(0, null, 2, null, null, "en") } as BookingResult.Bookings
        assertEquals(listOf("ride-3", "ride-2"), first.bookings.map { it.bookingId })
        assertEquals(PaymentMethod2.personalCard, first.bookings[0].paymentMethodType)
        assertFalse(first.isLastPage)
        // Page 1 holds only the remaining ride-1 and is flagged as the last.
        val second = app.offMain { source.fetchHistory(1, null, 2, null, null, "en") } as BookingResult.Bookings
        assertEquals(listOf("ride-1"), second.bookings.map { it.bookingId })
        assertTrue(second.isLastPage)

        val details = app.offMain { FetchHistoryDetailsUseCaseImpl(source).fetchBookingHistoryDetails("ride-2") } as Result.SuccessResult
        // CUSTOMER_CANCELLED maps to CANCELLED, and the pickup description comes from the seeded
        // origin address.
        assertEquals(BookingStatus2.CANCELLED, details.data.status)
        assertEquals("Street 2", details.data.pickupAddress?.description)
        val driven = (app.offMain { FetchHistoryDetailsUseCaseImpl(source).fetchBookingHistoryDetails("ride-3") } as Result.SuccessResult).data
        // The seed sets no driver or vehicle, so these values come from the backend's ASSIGN step.
        assertEquals("Driver", driven.driver?.name)
        assertEquals("AB12 CDE", driven.vehicle?.plate)
        assertEquals("Black", driven.vehicle?.colour)
        assertEquals(PaymentMethod2.personalCard, driven.paymentMethodType)
        assertEquals(listOf(DomainAttributeExtra("CHILD_SEAT", 5.0, "Child seat")), driven.attributeExtras)
        // The stored 4.0 reads back as 4f alongside its comment.
        assertEquals(Rating("Smooth", 4f), driven.rating)
    }

    @Test
    fun anotherPassengersRideIsNotFound() {
        // Ride 5 belongs to this first user; signing in as another before building the source
        // makes the details call that user's, and it ends in an error result.
        val other = app.signIn("+447700900032")
        ride(other, 5, "COMPLETED")
        app.signIn("+447700900033")
        val source = HistoryNetworkDataSource(app.api(HistoryService::class.java))

        assertTrue(app.offMain { FetchHistoryDetailsUseCaseImpl(source).fetchBookingHistoryDetails("ride-5") } is Result.ErrorResult)
    }
}
