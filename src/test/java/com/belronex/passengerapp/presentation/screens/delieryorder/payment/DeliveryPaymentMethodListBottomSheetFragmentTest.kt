package com.belronex.passengerapp.presentation.screens.delieryorder.payment

import androidx.compose.ui.platform.ComposeView
import app.booking.state.BookingState
import app.injection.AppComponent
import app.parcel.DomainCash
import backend.Backend
import backend.PaymentArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.delieryorder.openDeliveryOrder
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DeliveryPaymentMethodListBottomSheetFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    /**
     * The delivery order's payment cell opens the delivery's payment method list over the order; a
     * card chosen there is the delivery's payment method, the list closes and the order shows it.
     */
    @Test
    fun theOrdersPaymentCellOpensTheDeliveryListWhoseChosenCardTheOrderShows() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent
        var card: String? = null
        thread {
            card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4242") }
        }.join()
        val view = order.requireView() as ComposeView
        view.rootNode().requireText(order.viewModel.uiState.value.currentPaymentMethod!!.cellModel.title!!).performClick()

        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DeliveryPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val list = sheet.requireView() as ComposeView
        assertNotNull(list.printTree(), waitFor { list.printTree().takeIf { "ending 4242" in it } })
        list.rootNode().requireText("ending 4242").performClick()

        assertNotNull(waitFor { true.takeIf { !sheet.isAdded } })
        assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { "ending 4242" in it } })
        val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
        assertEquals(card, (booking as BookingState.NotPlaced).domainBooking.paymentMethod?.id)
    }
}
