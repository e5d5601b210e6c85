package app.booking.cancel

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingCreateRequest
import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking2.InMemoryBookingRepository
import app.booking4.BookingRepository
import app.core.ApiClient
import app.result.Outcome
import app.result.Result
import app.tormetor.ElnoViaNetworkDataSource
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Booking a ride and cancelling it, through the booking repository and the cancel use case. */
class CancelBookingUseCaseTest {

    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    private fun repositoryFor(login: String): BookingRepository {
        val token = backend.area<AuthArea>().signIn(login)["access_token"].asString
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        fun <T : Any> client(service: Class<T>) =
            ApiClient(service, Retrofit.Builder().client(http).addConverterFactory(GsonConverterFactory.create()))
        val bookingApi = client(BookingApi::class.java)
        return BookingRepository(
            StandardCreateBookingNetworkDataSource(bookingApi),
            UpdateBookingNetworkDataSource(bookingApi),
            ManageBookingNetworkDataSource(bookingApi),
            ElnoViaNetworkDataSource(client(app.tormetor.BookingApi::class.java)),
            InMemoryBookingRepository(),
        )
    }

    /** Requests and confirms a ride on a standard offer, as the offer screen's booking does. */
    private fun placeBooking(repository: BookingRepository): String = runBlocking {
        backend.area<BookingArea>().offers["offer-1"] = jsonOf("id" to "offer-1", "name" to "Standard", "fleetId" to "fleet-1")
        val body = CreateUpdateBookingRequestBody(
            offerId = "offer-1",
            origin = BookingLocation(51.50, -0.12, "Pickup street 1"),
            destination = BookingLocation(51.52, -0.10, "Destination road 2"),
        )
        val requested = repository.requestBooking(DomainBookingCreateRequest(body)) as Result.SuccessResult
        assertFalse(requested.data.isPaymentConfirmationRequired)
        val confirmed = repository.confirmBookingRequest(DomainBookingConfirmRequest(requested.data.bookingId), "en")
        val booking = (confirmed as Result.SuccessResult).data
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, booking.status)
        assertEquals("Pickup street 1", booking.pickupAddress?.description)
        requested.data.bookingId
    }

    @Test
    fun aPlacedBookingIsCancelledOnTheServer() = runBlocking {
        val repository = repositoryFor("ana")
        val bookingId = placeBooking(repository)

        val outcome = CancelBookingUseCase(repository).cancel(bookingId)

        assertEquals(Outcome.Empty, outcome)
        assertEquals("CUSTOMER_CANCELLED", backend.area<BookingArea>().bookings[bookingId]!!["status"].asString)
    }

    @Test
    fun aFailedCancelCarriesTheServersError() = runBlocking {
        val repository = repositoryFor("ana")
        val bookingId = placeBooking(repository)
        val cancel = CancelBookingUseCase(repository)
        cancel(bookingId)

        // A second cancel is refused with a message for the passenger.
        val again = cancel(bookingId) as Outcome.Failure
        assertEquals("CONFLICT", again.error?.code)
        assertEquals("Booking can no longer be cancelled", again.error?.displayMessage)

        // Another passenger's booking is not found for them.
        val other = CancelBookingUseCase(repositoryFor("ben")).cancel(bookingId) as Outcome.Failure
        assertEquals("NOT_FOUND", other.error?.code)
    }
}
