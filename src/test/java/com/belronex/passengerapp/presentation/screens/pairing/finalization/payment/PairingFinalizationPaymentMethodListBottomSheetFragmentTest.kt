package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import app.parcel.DomainGooglePay
import app.parcel.GOOGLE_PAY_ID
import app.result.Result
import com.stripe.android.CardProcessorStandIn
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment
import org.robolectric.shadows.ShadowDialog
import app.booking.domain.Booking2
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import backend.Backend
import backend.PairingArea
import backend.PaymentArea
import backend.ConfigArea
import com.google.android.gms.wallet.PaymentsStandIn
import backend.UserArea
import backend.jsonOf
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.delieryorder.chooseCardInPaymentList
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import com.belronex.passengerapp.presentation.screens.pairing.goToFinalization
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
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PairingFinalizationPaymentMethodListBottomSheetFragmentTest {

    /**
     * The paired trip's finalization (the code sheet's move) shows its payment method; a tap opens
     * the pairing's payment method list over it, and a card chosen there is the booking's method,
     * the list closes and the finalization shows it.
     */
    @Test
    fun aCardChosenFromTheFinalizationsListIsTheBookingsMethod() {
        payPairedTripByCard("+15550341")
    }

    /**
     * The card chosen in the pairing's payment list also opens its actions sheet over the booking
     * screen; its delete, once confirmed, removes the card at the backend.
     */
    @Test
    fun aCardChosenFromTheFinalizationsListOpensItsActionsSheetWhoseDeleteRemovesIt() {
        val (screen, _) = payPairedTripByCard("+15550344")
        fun sheetScreen() = screen.supportFragmentManager.fragments.filterIsInstance<PairingCreditCardActionsBottomSheetFragment>()
            .firstOrNull()?.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).firstOrNull() } as ComposeView?
        val delete = screen.getString(R.string.Delete_Card_option_label)
        assertNotNull(waitFor { true.takeIf { sheetScreen()?.printTree()?.contains(delete) == true } })
        sheetScreen()!!.rootNode().requireText(delete).performClick()
        val confirmation = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val payments = graph().createPaymentRepository()
        fun cards(): List<Any> { var found = emptyList<Any>(); thread { found = runBlocking { payments.getAvailablePaymentMethods() }.filterIsInstance<DomainCard>() }.join(); return found }
        assertNotNull(waitFor { true.takeIf { cards().isEmpty() } })
    }

    /**
     * Google Pay's payment data back on the finalization is made a method at the card processor,
     * which becomes the booking's; data the processor declines shows the generic error and leaves
     * the booking's method as it was. Confirmed with Google Pay chosen in the list, the finalization
     * asks for the sheet and stays while its data is made the booking's method (to be confirmed as a card is).
     */
    @Test
    fun googlePayDataOnTheFinalizationBecomesTheBookingsMethodOnceTheProcessorMakesIt() {
        // Google Pay is offered (the configuration the app reads as it starts) and its sheet answers with data.
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isGooglePayEnabled", true)
        PaymentsStandIn.readyToPay("{\"apiVersion\":2}")
        try {
            val (screen, finalization) = openPairedFinalization("+15550345")
            fun method() = (graph().currentBookingRepositoryProvider.get().currentState() as Result.Success).data.paymentMethod
            val before = method()
            val googlePay = Intent().putExtra("com.google.android.gms.wallet.PaymentData", "{\"apiVersion\":2}")
            finalization.onActivityResult(555, Activity.RESULT_OK, googlePay)
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            assertEquals(screen.getString(R.string.error_generic), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(before, method())
            dialog.dismiss()

            CardProcessorStandIn.approve()
            val checkout = finalization.requireView() as ComposeView
            checkout.rootNode().requireText("CheckoutPayment").performClick()
            val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PairingFinalizationPaymentMethodListBottomSheetFragment>().firstOrNull()?.view as? ComposeView }!!
            waitFor { list.rootNode().findText(screen.getString(R.string.method_title_google_pay)) }!!.performClick()
            assertNotNull(waitFor { method() as? DomainGooglePay })
            assertNotNull(checkout.printTree(), waitFor { checkout.printTree().takeIf { "Mill Lane 8" in it } })
            checkout.rootNode().requireText("CheckoutConfirm").performClick()
            val made = waitFor { (method() as? DomainGooglePay)?.takeIf { it.id != GOOGLE_PAY_ID } }!!
            assertEquals(made, waitFor { finalization.viewModel.paymentMethodState.value?.takeIf { it == made } })
            assertEquals(true, finalization.isAdded)
        } finally {
            settings.addProperty("isGooglePayEnabled", false)
            CardProcessorStandIn.reset()
            PaymentsStandIn.reset()
        }
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}

/**
 * Signs [phone] in with a trip paired (not placed yet, to Dock Road 5 and Mill Lane 8) and a saved
 * card, opens the finalization as the code sheet does and chooses the card from its payment list.
 * Gives the booking screen and the finalization.
 */
fun payPairedTripByCard(phone: String): Pair<BookingActivity, PairingFinalizationFragment> {
    val (screen, finalization) = openPairedFinalization(phone)
    var card: String? = null
    thread {
        card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph().createPaymentRepository().getSetupIntentSecret()!!, "4242") }
    }.join()
    val checkout = finalization.requireView() as ComposeView
    checkout.rootNode().requireText("CheckoutPayment").performClick()
    chooseCardInPaymentList<PairingFinalizationPaymentMethodListBottomSheetFragment>(screen, checkout, card)
    return screen to finalization
}

/** Signs [phone] in with a trip paired (not placed yet) and opens its finalization as the code sheet does. */
private fun openPairedFinalization(phone: String): Pair<BookingActivity, PairingFinalizationFragment> {
    val screen = openBookingScreen(phone) {
        graph().currentBookingRepositoryProvider.get().save(Booking2(
            pickupAddress = DomainAddress(description = "Dock Road 5", coordinates = DomainCoordinates(51.5, -0.1)),
            destinationAddress = DomainAddress(description = "Mill Lane 8", coordinates = DomainCoordinates(51.51, -0.12)),
            pairingIntentId = "pairing-$phone",
        ))
    }
    Backend.shared.area<PairingArea>().paired[Backend.shared.area<UserArea>().accountFor(phone)] =
        jsonOf("bookingReferenceId" to "KERB-$phone", "driver" to jsonOf("ref" to "driver-kerb", "name" to "Driver"))
    graph().goToFinalization()
    val finalization = waitFor { (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingFinalizationFragment)?.takeIf { it.view != null } }!!
    val checkout = finalization.requireView() as ComposeView
    assertNotNull(checkout.printTree(), waitFor { checkout.rootNode().findText("CheckoutPayment") })
    return screen to finalization
}

private fun graph() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
