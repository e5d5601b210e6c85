/*
 * Checks two location fetchers fed by the current booking's addresses, read from an in-memory
 * booking repository. With no booking stored, the delivery fetcher returns an error. Once a
 * booking is stored, the booking fetcher gives the pickup's coordinates, while the delivery
 * fetcher finds none because the destination has only a description.
 */
package domain.location.fetch

import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking2.InMemoryBookingRepository
import app.domain.address.DomainCoordinates
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.runBlocking
import location.state.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Address searches are centred on the booking's own places: its pickup or its destination, none while it has no booking. */
class DeliveryLocationFetcherTest {
    @Test
    fun theBookingsPickupAndDestinationCentreTheSearch() = runBlocking {
        val store = InMemoryBookingRepository()
        val addresses = FetchCurrentBookingAddressesUseCase(FetchCurrentInMemoryBookingUseCaseImpl(store))
        assertTrue(DeliveryLocationFetcher(addresses).fetchLocation() is LocationResult.Error)

        store.process(Booking2(
            pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
            destinationAddress = DomainAddress(description = "Destination road 2"),
        ))
        assertEquals(LocationResult.Location(DomainCoordinates(51.50, -0.12)), BookingLocationFetcher(addresses).fetchLocation())
        // LocationNotFound rather than Error, because a booking now exists but its destination
        // carries no coordinates.
        assertEquals(LocationResult.LocationNotFound, DeliveryLocationFetcher(addresses).fetchLocation())
    }
}
