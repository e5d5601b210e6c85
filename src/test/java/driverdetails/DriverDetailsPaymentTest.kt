package driverdetails

import payment2.AccountType
import app.elnovia.endRideScreens
import backend.Backend
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.endRidesUnderWay
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment method of a ride under way, changed from its driver details on the booking screen the launcher leads to. */
@RunWith(RobolectricTestRunner::class)
class DriverDetailsPaymentTest {

    /**
     * A card chosen again for a ride under way needs the passenger's authorization (the backend asks to confirm a card
     * payment): the booking's authorization dialog opens with the secret the update gave and the card.
     */
    @Test
    fun aCardChosenForARideUnderWayOpensItsPaymentAuthorization() {
        val (screen, ride) = driverDetailsOfARidePaidByCard()

        // The payment box's picker hands the chosen method to the view model; the ride's own card is chosen again.
        val details = screen.supportFragmentManager.fragments.filterIsInstance<DriverDetailsFragment>().single()
        details.viewModel.onPaymentMethodSelected(details.viewModel.booking!!.paymentMethod!!)

        val authorization = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<BookingPaymentAuthorizationFragment>().firstOrNull() }!!
        assertEquals("card_personal", authorization.requireArguments().getString("authorizationPaymentMethodId"))
        assertEquals("seti_${ride}_secret", authorization.requireArguments().getString("authorizationClientSecret"))
    }

    /** A ride paid by card whose driver is on the way, shown in the driver details; gives the screen and the ride's id. */
    private fun driverDetailsOfARidePaidByCard(): Pair<BookingActivity, String> {
        val details = driverDetailsOfARideWithAChat(chat = false, payment = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL))
        return details.requireActivity() as BookingActivity to details.viewModel.booking!!.id!!
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }.also { endRidesUnderWay("ana") }

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }
}
