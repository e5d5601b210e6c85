/*
 * Places and updates rides with the same booking use cases the offer screen uses. BookingBackend
 * holds the booking store, the repository and the confirmation step, and it builds the use cases
 * with the Robolectric application. Every placing test follows the same order: start a booking,
 * set a payment method, choose an offer, then place. The results are checked in two places: the
 * backend's BookingArea, which holds the server's copy, and app.store, which holds the app's
 * current booking.
 */
package app.booking3

import activitytracking.ActivityContextHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.booking.BookingBackend
import app.booking.StripeLoggingHelper
import app.booking.domain.BookingStatus2
import app.booking.factory.toBookingRequest
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.domain.bookingvalidation.CompositeBookingValidationRule
import app.domain.bookingvalidation.PaymentMethodMissingRule
import app.fare3.InMemoryFareRepository
import app.lanvitor.FetchDefaultTipUseCase
import app.parcel.DomainCash
import app.result.Outcome
import app.result.Result
import app.updatebooking.UpdateBookingUseCaseImpl
import app.tipping.DomainUserSettings
import app.user.profile.FetchUserProfileUseCaseImpl
import app.usersettings.UserSettingsRepository
import backend.BookingArea
import booking.ClearBookingIdUseCase
import booking.result.BookingResult
import booking.update.UpdateAndConfirmCurrentBookingUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payment3.GooglePayDataSource
import payment3.PaymentDependencies
import payment3.PaymentFlow
import payment3.PaymentMethodApi
import payment3.PaymentMethodV2Api
import payment3.PaymentNetworkDataSource
import payment4.PaymentRepository
import paymentlauncher.StripeConfig

/**
 * Booking a ride now through the booking use case the offer screen calls (checked, requested,
 * confirmed), and updating a placed ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateBookingUseCaseImplTest {
    /**
     * A new backend for each test instance, stopped after every test.
     */
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    private val application get() = RuntimeEnvironment.getApplication() as Application

    /**
     * Builds a new use case on every call, so no state carries over from one placement to the
     * next.
     */
    private fun createBooking() = app.createBooking(application)

    @Test
    fun aCashRideIsRequestedAndConfirmed() = runBlocking {
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        // An offer has to be chosen before placing. Both tests here choose one before calling
        // placeBooking.
        app.chooseOffer()

        // The cast fails the test unless placing ends in BookingConfirmed. Its data.id is the id
        // the server assigned.
        val result = createBooking().placeBooking() as BookingResult.BookingConfirmed

        val server = app.backend.area<BookingArea>().bookings[result.data.id]!!
        // The server keeps the ride as NEW, while the app's copy moves to ASSIGNING_DRIVER. The
        // two statuses are therefore checked separately.
        assertEquals("NEW", server["status"].asString)
        assertEquals("cash", server["payment"].asJsonObject["paymentMethodType"].asString)
        val current = (app.store.currentState() as Result.Success).data
        assertEquals(result.data.id, current.id)
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, current.status)
    }

    @Test
    fun aRideWithoutPaymentMethodAsksForOneAndSendsNothing() = runBlocking {
        app.startBooking()
        app.chooseOffer()
        // With no payment method, placing stops with RequiresPaymentMethod before any request is
        // made, so the backend holds no booking.
        assertEquals(BookingResult.RequiresPaymentMethod, createBooking().placeBooking())
        assertTrue(app.backend.area<BookingArea>().bookings.isEmpty())
    }

    @Test
    fun aPlacedRideIsUpdatedOnTheServerAndConfirmedAgain() = runBlocking {
        // The block sets cash on the booking before the backend helper places it, and the placed
        // booking is returned with its server id.
        val booking = app.placeBooking { paymentMethod = DomainCash() }
        booking.notes = "Gate B"

        // The update sends the edited booking to the server and then confirms it again through
        // app.confirm. The new notes must reach both the server copy and the store.
        val result = UpdateBookingUseCaseImpl(app.inMemory, app.repository, app.bookingRequests(application), app.confirm)
            .requestUpdateBookingAndConfirm(booking) as BookingResult.BookingConfirmed

        assertEquals("Gate B", app.backend.area<BookingArea>().bookings[booking.id]!!["notes"].asString)
        assertEquals("Gate B", (app.store.currentState() as Result.Success).data.notes)
        assertEquals(booking.id, result.data.id)
    }
}
