package com.belronex.passengerapp.presentation.screens.payments.presentation

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.PaymentArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.stripe.android.CardProcessorStandIn
import io.sentry.Sentry
import app.booking.offer.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/** The add-card flow opens the card processor's sheet on a card setup the backend started. */
@RunWith(RobolectricTestRunner::class)
class AddCardFlowActivityTest {

    private fun shown(activity: AddCardFlowActivity): String =
        AbstractComposeView.findAll(activity.window.decorView).joinToString("\n") { (it as ComposeView).printTree() }


    @Test
    fun anApprovedCardSetupShowsTheCardAddedDialog() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900082")
        (app.a() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        CardProcessorStandIn.approve()

        val flow = Robolectric.buildActivity(AddCardFlowActivity::class.java).setup().get()
        val added = flow.getString(R.string.card_details_dialog_title)
        waitFor { added in shown(flow) }
        // The sheet was shown for the setup the backend started, which the processor now completes.
        val secret = CardProcessorStandIn.setupSecrets.last()
        assertEquals(listOf(secret), Backend.shared.area<PaymentArea>().pendingSetups().filter { it == secret })
    }

    @After
    fun close() {
        CardProcessorStandIn.reset()
        Sentry.close()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
