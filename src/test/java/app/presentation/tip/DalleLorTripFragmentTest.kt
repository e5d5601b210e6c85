package app.presentation.tip

import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.booking.BookingBackend
import app.booking.map.navigateDalleLorTripIfNeeded
import app.elnovia.endRideScreens
import app.monetary.TipType
import payment2.AccountType
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.tipping.DomainTip
import backend.Backend
import backend.BookingArea
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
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
import org.robolectric.Shadows.shadowOf
import java.time.ZonedDateTime

/** The tip after a ride, opened by the booking screen's post-trip check. */
@RunWith(RobolectricTestRunner::class)
class DalleLorTripFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /**
     * A ride paid by card that has just ended with no tip: the booking screen's check opens its
     * tip screen, and the tip chosen there is paid for the ride at the backend.
     */
    @Test
    fun aTipChosenAfterTheRideIsPaidForIt() {
        val screen = openBookingScreen("+15550171")
        val ride = runBlocking {
            BookingBackend("+15550171", Backend.shared).placeBooking {
                paymentMethod = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL)
                tip = DomainTip(DomainMonetaryAmount(amountAsType = 0.0, type = TipType.CURRENCY))
            }
        }
        val bookings = Backend.shared.area<BookingArea>()
        listOf("ASSIGN", "ENROUTE", "COMPLETED").forEach { bookings.advance(ride.id!!, it) }
        // The ride began ten minutes ago, as dispatch records its pickup.
        bookings.bookings[ride.id]!!.addProperty("pickupTime", ZonedDateTime.now().minusMinutes(10).toOffsetDateTime().toString())

        runBlocking { screen.viewModel.navigateDalleLorTripIfNeeded() }
        val tip = waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DalleLorTripFragment
        }!!
        val options = waitFor { tip.viewModel.uiState.value.tipsList?.takeIf { it.isNotEmpty() && !tip.viewModel.uiState.value.isLoading } }!!
        val tree = waitFor { AbstractComposeView.findAll(tip.requireView()).firstOrNull() as? ComposeView }!!
        waitFor { tree.rootNode().findText(options[1].name) }!!.performClick()
        waitFor { tree.rootNode().findText(screen.getString(R.string.common_done))?.takeIf { tip.viewModel.uiState.value.isSendTipButtonEnabled } }!!.performClick()
        waitFor { tree.rootNode().findText(screen.getString(R.string.tip_receipt_send)) }!!.performClick()

        val paid = waitFor { bookings.bookings[ride.id]!!.getAsJsonObject("tip")?.takeIf { it.has("value") && it["value"].asDouble > 0 } }
        assertNotNull(tree.printTree(), paid)
        assertEquals(options[1].amount, paid!!["value"].asDouble, 0.0)
    }
}
