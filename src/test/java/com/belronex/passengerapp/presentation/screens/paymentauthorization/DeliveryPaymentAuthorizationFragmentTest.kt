package com.belronex.passengerapp.presentation.screens.paymentauthorization

import java.time.Duration
import android.os.Looper
import android.app.Activity
import android.content.Intent
import backend.Backend
import backend.BookingArea
import backend.UserArea
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.delieryorder.DELIVERY_CUSTOMER
import com.belronex.passengerapp.presentation.screens.delieryorder.orderDelivery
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
 * A delivery paid by card waits for its payment: booking it from the delivery order opens the
 * delivery's authorization dialog, which confirms the payment with the card processor and then the
 * booking at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedPaymentConfirmsTheDelivery() {
        CardProcessorStandIn.approve()
        val (screen, _, _) = orderDelivery(DomainCard(id = "pm_card", last4 = "4242"), "ORDER-7")
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.firstOrNull { it is DeliveryPaymentAuthorizationFragment } })
        val opened = waitWhilePolling { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        // The user spends a few seconds in the processor's screen: the dialog's polling delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        val user = Backend.shared.area<UserArea>().accountFor(DELIVERY_CUSTOMER)
        val booking = Backend.shared.area<BookingArea>().bookings.values.first { it["userId"]?.asString == user && it["orderReference"]?.asString == "ORDER-7" }
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "NEW" } })
        // The dialog closes once the delivery is booked.
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is DeliveryPaymentAuthorizationFragment }.takeIf { it } })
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
