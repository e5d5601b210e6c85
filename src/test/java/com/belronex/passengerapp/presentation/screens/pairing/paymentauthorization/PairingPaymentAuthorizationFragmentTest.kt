package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import java.time.Duration
import android.os.Looper
import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import com.belronex.passengerapp.presentation.screens.paymentauthorization.waitWhilePolling
import android.app.Activity
import android.content.Intent
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.injection.AppComponent
import app.injection.PairingPaymentAuthorizationArgs
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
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
 * A ride paired in the taxi waits for its card payment: the pairing's authorization dialog confirms
 * the payment with the card processor and then the paired booking at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedPaymentConfirmsThePairedBooking() {
        CardProcessorStandIn.approve()
        val (screen, booking) = authorisePairedBooking()
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "NEW" } })
        // The pairing variant tracks its own confirmation.
        assertNotNull(waitWhilePolling { FirebaseAnalytics.getInstance(screen).loggedEvents.firstOrNull { it.name == "pair_pay_offer_confirm_succeeded" } })
    }

    /** The pairing variant shows its own error dialog where the booking's shows the pre-authorisation one. */
    @Test
    fun aRefusedPaymentAbortsThePairedBookingWithThePairingError() {
        val (screen, booking) = authorisePairedBooking()
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "DISPATCH_CANCELLED" } })
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.pairing_payment_error)) })
    }

    /** Opens the dialog over a paired booking that the backend holds until its payment is authorised, and plays the processor's screen. */
    private fun authorisePairedBooking(): Pair<BookingActivity, JsonObject> {
        val screen = openBookingScreen()
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        val booking = jsonOf("id" to "booking-paired", "userId" to user, "status" to "PAYMENT", "scheduleType" to "ASAP",
            "paired" to true, "pairingIntentId" to "pi_1")
        Backend.shared.area<BookingArea>().bookings["booking-paired"] = booking
        ((screen.application as PassengerAppApplication).a() as AppComponent).currentBookingRepositoryProvider.get()
            .save(Booking2(bookingId = "booking-paired", status = BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION, pairingIntentId = "pi_1"))
        PairingPaymentAuthorizationFragment().apply { arguments = PairingPaymentAuthorizationArgs("pm_card", "seti_booking-paired_secret").arguments }
            .show(screen.supportFragmentManager, null)
        val opened = waitWhilePolling { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        // The user spends a few seconds in the processor's screen: the dialog's polling delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        return screen to booking
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { Sentry.close() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}
