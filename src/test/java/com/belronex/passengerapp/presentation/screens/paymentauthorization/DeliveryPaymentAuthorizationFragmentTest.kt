package com.belronex.passengerapp.presentation.screens.paymentauthorization

import android.app.Activity
import android.content.Intent
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.injection.AppComponent
import app.injection.DeliveryPaymentAuthorizationArgs
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.CardProcessorStandIn
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentlauncher.StripeConfig

/**
 * A delivery paid by card waits for its payment: the delivery's authorization dialog confirms the
 * payment with the card processor and then the booking at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedPaymentConfirmsTheDelivery() {
        CardProcessorStandIn.approve()
        val screen = openBookingScreen()
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        val booking = jsonOf("id" to "booking-delivery", "userId" to user, "status" to "PAYMENT", "scheduleType" to "ASAP")
        Backend.shared.area<BookingArea>().bookings["booking-delivery"] = booking
        ((screen.application as PassengerAppApplication).a() as AppComponent).currentBookingRepositoryProvider.get()
            .save(Booking2(bookingId = "booking-delivery", status = BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION))
        DeliveryPaymentAuthorizationFragment().apply { arguments = DeliveryPaymentAuthorizationArgs("pm_card", "seti_booking-delivery_secret").arguments }
            .show(screen.supportFragmentManager, null)
        val opened = waitWhilePolling { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "NEW" } })
        // A delivery booked now tracks the delivery form's confirmation.
        assertNotNull(waitWhilePolling { FirebaseAnalytics.getInstance(screen).loggedEvents.firstOrNull { it.name == "delivery_form_confirmation_succeeded" } })
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { Sentry.close() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}
