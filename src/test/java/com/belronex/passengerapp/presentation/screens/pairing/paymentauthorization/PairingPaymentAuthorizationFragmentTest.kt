package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import paymentlauncher.StripeConfig
import java.time.Duration

/**
 * A ride paired in the taxi waits for its card payment: the pairing's authorization dialog confirms
 * the payment with the card processor and then the paired booking at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedPaymentConfirmsThePairedBooking() {
        CardProcessorStandIn.approve()
        val (_, booking) = authorisePairedBooking()
        assertNotNull(waitFor { booking.takeIf { it["status"].asString == "NEW" } })
    }

    /** The pairing variant shows its own error dialog where the booking's shows the pre-authorisation one. */
    @Test
    fun aRefusedPaymentAbortsThePairedBookingWithThePairingError() {
        val (screen, booking) = authorisePairedBooking()
        assertNotNull(waitFor { booking.takeIf { it["status"].asString == "DISPATCH_CANCELLED" } })
        assertNotNull(waitFor { shownDialogTitled(screen.getString(R.string.pairing_payment_error)) })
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
        val opened = waitFor { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        return screen to booking
    }

    private fun shownDialogTitled(title: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }

    private fun <T> waitFor(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { Sentry.close() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}
