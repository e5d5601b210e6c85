/*
 * Drives AddCardFlowActivity under Robolectric against the shared in-process backend: a user is
 * signed in through the app's token login before the activity is built, and the test then reads
 * the printed text of the Compose views in its window to find the outcome. With the card processor
 * left at its default answer, the flow must end in the failure dialog, and that dialog's OK button
 * must finish the activity. Tear-down resets the card processor so an approval set by another test
 * cannot carry over.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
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

/** The add-card flow opens the card processor's sheet on a card setup the backend started; its outcome's dialog closes the flow. */
@RunWith(RobolectricTestRunner::class)
class AddCardFlowActivityTest {

    /**
     * Joins the printed trees of all Compose views in the activity's window, one per line, so a
     * single text check covers each of them.
     */
    private fun shown(activity: AddCardFlowActivity): String =
        AbstractComposeView.findAll(activity.window.decorView).joinToString("\n") { (it as ComposeView).printTree() }


    private fun openSignedIn(login: String): AddCardFlowActivity {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // The backend issues access, refresh and id tokens for this login and the app's token
        // login stores them. This has to come before buildActivity, because setup() takes the
        // activity through create, start and resume at once.
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return Robolectric.buildActivity(AddCardFlowActivity::class.java).setup().get()
    }

    @Test
    fun aCancelledCardSetupShowsTheFailureDialog() {
        // The processor answers unpaid by default: the sheet is cancelled and no card is added.
        val flow = openSignedIn("+447700900083")
        val failed = flow.getString(R.string.card_details_dialog_failed_title)
        waitFor { failed in shown(flow) }
        // The success title must not show next to the failure one.
        assertEquals(false, flow.getString(R.string.card_details_dialog_title) in shown(flow))
        dismiss(flow)
    }

    private fun dismiss(flow: AddCardFlowActivity) {
        // The flow must still be open here, so the wait below shows that the OK tap is what
        // finished it.
        assertEquals(false, flow.isFinishing)
        AbstractComposeView.findAll(flow.window.decorView).map { (it as ComposeView).rootNode() }
            .first { it.findText(flow.getString(android.R.string.ok)) != null }.requireText(flow.getString(android.R.string.ok)).performClick()
        waitFor { flow.isFinishing }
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
