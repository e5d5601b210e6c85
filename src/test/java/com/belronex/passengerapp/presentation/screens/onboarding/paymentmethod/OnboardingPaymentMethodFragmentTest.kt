package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import app.injection.AppComponent
import app.paymentmethodlist.TormenixAddCardModel
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.ConfigArea
import backend.PaymentArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.onboarding.onboarded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

@RunWith(RobolectricTestRunner::class)
class OnboardingPaymentMethodFragmentTest {

    companion object { @BeforeClass @JvmStatic fun backend() { Backend.shared } }

    @After fun close() = Sentry.close()
    private val graph get() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
    private val preferences get() = graph.appPreferencesProvider.get()

    /**
     * A user with names who has not chosen a payment method is shown the payment step with their
     * cards; the card chosen becomes the selected method, the step is seen and onboarding goes on
     * to the booking screen.
     */
    @Test
    fun aChosenCardIsSavedAndOnboardingGoesOn() {
        signIn("+15550190")
        val card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4242") }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()

        paymentStep(onboarding, "4242").rootNode().requireText("4242").performClick()

        assertEquals(card, waitFor { selected() })
        assertEquals(true, waitFor { true.takeIf { (preferences.isCustomFieldEnabled(AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN) as? Result.SuccessResult)?.data == true } })
        assertEquals(true, waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == BookingActivity::class.java.name }.takeIf { it } })
    }

    /** Skipping the step marks it seen without choosing a method. */
    @Test
    fun skippingMarksTheStepSeenWithoutAMethod() {
        signIn("+15550191")
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()

        paymentStep(onboarding, "OnboardingPaymentMethodSkipButton").rootNode().requireText("OnboardingPaymentMethodSkipButton").performClick()

        assertEquals(true, waitFor { true.takeIf { (preferences.isCustomFieldEnabled(AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN) as? Result.SuccessResult)?.data == true } })
        assertEquals(null, selected())
    }

    /**
     * Where Tormenix cards are on, the step's add-Tormenix-card row opens the card number dialog,
     * which checks the number as it is typed: short of a card number it shows the invalid input
     * error with saving off; a whole card number clears it and offers to save, and its save goes to
     * the Tormenix card reader, whose refusal shows as an error with the number kept; its close icon
     * closes it.
     */
    @Test
    fun theTormenixCardDialogOffersToSaveOnlyACardNumber() {
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isTormenixCardEnabled", true)
        try {
            signIn("+15550192")
            val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()
            val addTormenix = onboarding.getString(R.string.add_tormenix_card)
            paymentStep(onboarding, addTormenix).rootNode().requireText(addTormenix).performClick()
            val viewModel = (onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) as OnboardingPaymentMethodFragment).viewModel
            fun typed(number: String): TormenixAddCardModel {
                val label = onboarding.getString(R.string.card_input_dialog_text_field_card_number_label)
                paymentStep(onboarding, label).rootNode().requireText(label).performTextReplacement(number)
                return waitFor { viewModel.uiState.value.tormenixAddCardModel.takeIf { it.cardNumber == number } }!!
            }

            val short = typed("603612")
            assertEquals(onboarding.getString(R.string.string_7f1302c1) to false, short.errorMessage to short.isSaveButtonEnabled)
            val whole = typed("6036120000000000001")
            assertEquals(null to true, whole.errorMessage to whole.isSaveButtonEnabled)

            val before = ShadowDialog.getLatestDialog()
            paymentStep(onboarding, onboarding.getString(R.string.ok)).rootNode().requireText(onboarding.getString(R.string.ok)).performClick()
            assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } })
            assertEquals("6036120000000000001", viewModel.uiState.value.tormenixAddCardModel.cardNumber)

            // The dialog's close icon closes it, the step staying open.
            val close = onboarding.getString(R.string.close_dialog_content_description)
            paymentStep(onboarding, close).rootNode().requireText(close).performClick()
            assertEquals(false, waitFor { viewModel.uiState.value.addTormenixCardDialogVisible.takeIf { !it } })
        } finally {
            settings.addProperty("isTormenixCardEnabled", false)
        }
    }

    private fun selected() = (preferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as? Result.SuccessResult)?.data

    /** Signs [login] in with names and the other steps seen, the payment step not yet taken. */
    private fun signIn(login: String) {
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        onboarded(login)
        preferences.removeCustomField(AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN)
        preferences.removeCustomField("SELECTED_PAYMENT_METHOD_ID")
    }

    /** The payment step the onboarding screen shows, once it shows [text]. */
    private fun paymentStep(onboarding: OnboardingActivity, text: String): ComposeView = waitFor {
        ((onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) as? OnboardingPaymentMethodFragment)?.view as? ComposeView)
            ?.takeIf { it.rootNode().findText(text) != null }
    }!!
}
