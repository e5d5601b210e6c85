package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import app.elnovia.endRideScreens
import java.time.Duration
import android.os.Looper
import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import com.belronex.passengerapp.presentation.screens.paymentauthorization.waitWhilePolling
import android.app.Activity
import android.content.Intent
import backend.Backend
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.payPairedTripByCard
import backend.BookingArea
import backend.UserArea
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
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
 * A ride paired in the taxi and confirmed from its finalization waits for its card payment: the
 * pairing's authorization dialog confirms the payment with the card processor and then the paired
 * booking at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedPaymentConfirmsThePairedBooking() {
        CardProcessorStandIn.approve()
        val (screen, booking) = authorisePairedBooking("+15550342")
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "NEW" } })
        // The pairing variant tracks its own confirmation.
        assertNotNull(waitWhilePolling { FirebaseAnalytics.getInstance(screen).loggedEvents.firstOrNull { it.name == "pair_pay_offer_confirm_succeeded" } })
        // The dialog closes with the pairing's steps, and the booking screen follows the ride.
        assertNotNull(waitWhilePolling { (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? ZalvoBexFragment)
            ?.takeIf { screen.supportFragmentManager.fragments.none { it is PairingPaymentAuthorizationFragment } } })
    }

    /** The pairing variant shows its own error dialog where the booking's shows the pre-authorisation one. */
    @Test
    fun aRefusedPaymentAbortsThePairedBookingWithThePairingError() {
        val (screen, booking) = authorisePairedBooking("+15550343")
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "DISPATCH_CANCELLED" } })
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.pairing_payment_error)) })
    }

    /**
     * Confirms a paired trip paid by card from its finalization: the booking is placed at the
     * backend as a paired booking, the authorisation dialog opens over the sheet, and the
     * processor's screen is played.
     */
    private fun authorisePairedBooking(phone: String): Pair<BookingActivity, JsonObject> {
        val (screen, finalization) = payPairedTripByCard(phone)
        val checkout = finalization.requireView() as ComposeView
        assertNotNull(checkout.printTree(), waitFor { checkout.printTree().takeIf { "Mill Lane 8" in it } })
        checkout.rootNode().requireText("CheckoutConfirm").performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        val booking = waitFor { Backend.shared.area<BookingArea>().bookings.values.lastOrNull { it["userId"].asString == user && it["paired"].asBoolean } }!!
        assertNotNull(waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PairingPaymentAuthorizationFragment>().firstOrNull() })
        val opened = waitWhilePolling { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        // The user spends a few seconds in the processor's screen: the dialog's polling delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        return screen to booking
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { endRideScreens(); Sentry.close() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}
