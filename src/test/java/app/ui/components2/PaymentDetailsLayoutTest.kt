/*
 * Opens a prebooking's details screen from history against the fake backend and checks how its
 * route and flight cards are laid out in the Compose tree. Each test signs in with its own phone,
 * and the booking id is "pre-" followed by that phone. The flow is: navigate, wait until the
 * fragment has a view, then wait until the booking's text appears before any node is read. The
 * Sentry client is closed after every test.
 */
package app.ui.components2

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.booking.offer.waitFor
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.openHistoryWithPrebooking
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentDetailsLayoutTest {

    /** A prebooking's details show its route as the app's address card: each end under its label, the pickup first. */
    @Test
    fun aPrebookingsDetailsShowItsRouteAsTheAddressCard() {
        val phone = "+447700900196"
        val (history, navHost) = openHistoryWithPrebooking(phone)
        navHost.navController.navigate(R.id.historyPrebookingDetails, bundleOf("bookingId" to "pre-$phone"))
        // The two waits are ordered: first the fragment must exist with a view, then its data must
        // load; reading the tree after only the first wait could find no addresses yet.
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }

        val texts = details.rootNode().allTexts
        // The label string, uppercased, must be the text directly before the pickup address in the
        // flattened text order.
        assertEquals(details.printTree(), history.getString(2131951978).uppercase(), texts[texts.indexOf("1 High Street") - 1])
        // The pickup address must come before the drop-off address.
        assertEquals(details.printTree(), true, texts.indexOf("1 High Street") < texts.indexOf("2 Station Road"))
    }

    /** A prebooking with a flight shows the flight on the app's flight card: its icon and dashed divider beside the flight's lines. */
    @Test
    fun aPrebookingsFlightShowsOnTheFlightCard() {
        val phone = "+447700900197"
        val (_, navHost) = openHistoryWithPrebooking(phone)
        // The flight info is added to the stored booking's properties before navigating, so the
        // details screen finds it when it loads the booking.
        Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.add("bookingProperties",
            jsonOf("flightInfo" to jsonOf("number" to "BA1326", "airline" to "British Airways", "totalPassengers" to 2)))
        navHost.navController.navigate(R.id.historyPrebookingDetails, bundleOf("bookingId" to "pre-$phone"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The screen joins the flight number and the airline with " - ".
        waitFor { "BA1326 - British Airways" in details.printTree() }

        val line = details.rootNode().requireText("BA1326 - British Airways")
        // Walks up from the flight's text node to the first ancestor that has an Icon child; that
        // ancestor is taken as the card's row.
        val card = generateSequence(line) { it.parent }.first { node -> node.children.any { it.name == "Icon" } }
        // The row must hold, in this order, the icon, a spacer and the column of flight lines.
        assertEquals(details.printTree(), listOf("Icon", "Spacer", "Column"), card.children.map { it.name })
    }

    @After
    fun close() = Sentry.close()
}
