/*
 * Runs `SavePlacedCurrentBookingViaAddressUseCase` over an in-memory booking repository. The same
 * repository feeds both the fetch use case and `CurrentBookingHolder`. Each save reads the current
 * booking, changes its waypoints and writes the booking back. A waypoint whose id matches keeps
 * its position, a new id is appended at the end, and a null address fails.
 */
package saveaddress

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking2.InMemoryBookingRepository
import app.result.Outcome
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Changing a via stop of a placed booking: the stop with the same id is replaced in place, a new place is added. */
class SavePlacedCurrentBookingViaAddressUseCaseTest {

    @Test
    fun aChangedViaReplacesTheStopWithItsIdAndANewPlaceIsAddedLast() = runBlocking {
        val first = DomainAddress(id = "via-1", description = "Bridge 1")
        val second = DomainAddress(id = "via-2", description = "Mill 2")
        // Booking b-1 holds two stops, via-1 and via-2, in that order.
        val store = InMemoryBookingRepository().apply { process(Booking2(bookingId = "b-1", waypoints = arrayListOf(first, second))) }
        // The fetch use case and the holder share `store`, so each save builds on the booking
        // written by the previous one.
        val save = SavePlacedCurrentBookingViaAddressUseCase(FetchCurrentInMemoryBookingUseCaseImpl(store), CurrentBookingHolder(store))

        // via-1 is replaced in its first position.
        assertEquals(Outcome.Empty, save.save(first.copy(description = "Bridge 5")))
        assertEquals(listOf("Bridge 5", "Mill 2"), (store.currentState() as Result.SuccessResult).data.waypoints!!.map { it.description })

        // via-9 is not in the list, so it is appended after the two existing stops.
        assertEquals(Outcome.Empty, save.save(DomainAddress(id = "via-9", description = "Quay 9")))
        assertEquals(listOf("Bridge 5", "Mill 2", "Quay 9"), (store.currentState() as Result.SuccessResult).data.waypoints!!.map { it.description })
        assertTrue(save.save(null) is Outcome.Failure)
    }
}
