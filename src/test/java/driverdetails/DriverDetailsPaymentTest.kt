package driverdetails

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import app.elnovia.endRideScreens
import app.injection.AppComponent
import app.parcel.GOOGLE_PAY_ID
import app.result.Result
import backend.Backend
import backend.BookingArea
import backend.ConfigArea
import backend.PaymentArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.bookingactivity.endRidesUnderWay
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import com.google.android.gms.wallet.PaymentsStandIn
import com.stripe.android.CardProcessorStandIn
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentlauncher.StripeConfig
import java.time.Duration
import kotlin.concurrent.thread

/** The payment method of a ride under way, changed from its driver details on the booking screen the launcher leads to. */
@RunWith(RobolectricTestRunner::class)
class DriverDetailsPaymentTest {

    /**
     * A ride paid cash: its payment box opens the picker, which lists the passenger's cards from the backend; a card
     * picked and confirmed needs the passenger's authorization (the backend asks to confirm a card payment): the
     * booking's authorization dialog opens with the secret the update gave and the card; the card processor
     * approving it confirms the booking's update, the dialog closes and the driver details follows the ride again (the
     * change stopped its polling), paid by the card.
     */
    @Test
    fun aCardPickedForARideUnderWayIsConfirmedThroughItsPaymentAuthorization() {
        CardProcessorStandIn.approve()
        val details = driverDetailsOfARideWithAChat(chat = false)
        val card = pickANewCard(details)
        val activity = details.requireActivity()
        waitFor { activity.supportFragmentManager.fragments.none { it is BookingPaymentAuthorizationFragment }.takeIf { it } }!!
        // The driver details follows the ride again: its next look shows the ride paid by the card.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); details.viewModel.booking?.paymentMethod?.id?.takeIf { it == card } }!!
    }

    /** A card the processor refuses for a ride under way shows the pre-authorisation error; the ride goes on, paid as before. */
    @Test
    fun aRefusedCardForARideUnderWayLeavesTheRideGoingOn() {
        val details = driverDetailsOfARideWithAChat(chat = false)
        val ride = Backend.shared.area<BookingArea>().bookings[details.viewModel.booking!!.id!!]!!
        val payment = ride["payment"].deepCopy()
        pickANewCard(details)
        val error = waitFor { shownDialogTitled(details.getString(R.string.preAuthErrorTitle)) }!!
        assertEquals("ENROUTE", ride["status"].asString)
        assertEquals(payment, ride["payment"])
        // Its OK leaves the driver details following the ride again: the booking the app holds is the ride as the backend has it.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val bookings = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).currentBookingRepositoryProvider.get()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (bookings.currentState() as Result.Success).data.takeIf { it.paymentMethod !is DomainCard } }!!
    }

    /**
     * Google Pay picked for a ride under way asks for Google Pay's sheet; its payment data, made a method at the card
     * processor, is the ride's new payment, authorised as a card's is.
     */
    @Test
    fun googlePayPickedForARideUnderWayPaysWithTheSheetsDataMadeAProcessorsMethod() {
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isGooglePayEnabled", true)
        PaymentsStandIn.readyToPay("{\"apiVersion\":2}")
        CardProcessorStandIn.approve()
        try {
            val details = driverDetailsOfARideWithAChat(chat = false)
            val ride = Backend.shared.area<BookingArea>().bookings[details.viewModel.booking!!.id!!]!!
            val screen = AbstractComposeView.findAll(details.requireView()).first()
            screen.rootNode().requireText(details.getString(R.string.payment_name_cash)).performClick()
            waitFor { screen.rootNode().findText(details.getString(R.string.method_title_google_pay)) }!!.performClick()
            screen.rootNode().requireText(details.getString(android.R.string.ok)).performClick()

            val activity = details.requireActivity()
            val authorization = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BookingPaymentAuthorizationFragment>().firstOrNull() }!!
            val made = authorization.requireArguments().getString("authorizationPaymentMethodId")!!
            assertNotEquals(GOOGLE_PAY_ID, made)
            val opened = waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
            shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
            waitFor { ride.getAsJsonObject("payment")?.get("id")?.asString?.takeIf { it == made } }!!
        } finally {
            settings.addProperty("isGooglePayEnabled", false)
            PaymentsStandIn.reset()
        }
    }

    /**
     * Picks a card added at the backend for the ride in the driver details' payment box; the booking's authorization
     * dialog opens with the secret the update gave and the card, and the card processor's screen it opens answers
     * (approving or refusing as the stand-in is told). Gives the card's id.
     */
    private fun pickANewCard(details: DriverDetailsFragment): String {
        val ride = details.viewModel.booking!!.id!!
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        var card = ""
        thread { card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4141") } }.join()
        val screen = AbstractComposeView.findAll(details.requireView()).first()

        screen.rootNode().requireText(details.getString(R.string.payment_name_cash)).performClick()
        // The list shows once loaded; the card added last is listed last (a rerun in this JVM added one before).
        waitFor { screen.rootNode().findText("4141") }
        screen.rootNode().walk().last { node -> node.texts.any { "4141" in it } }.performClick()
        screen.rootNode().requireText(details.getString(android.R.string.ok)).performClick()

        val authorization = waitFor { details.requireActivity().supportFragmentManager.fragments.filterIsInstance<BookingPaymentAuthorizationFragment>().firstOrNull() }!!
        assertEquals(card, authorization.requireArguments().getString("authorizationPaymentMethodId"))
        assertEquals("seti_${ride}_secret", authorization.requireArguments().getString("authorizationClientSecret"))

        val activity = details.requireActivity()
        val opened = waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        return card
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { endRideScreens(); Sentry.close() }.also { endRidesUnderWay("ana") }

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }
}
