/*
 * Drives CheckoutScreen over a booking saved in the app's current-booking repository and records
 * each navigation callback of its view model in moves. checkout saves the booking with a card,
 * builds the view model from the app's component graph, composes the screen and starts the view
 * model. The tests then click by text and wait with waitFor until the expected text or moves
 * appear. Backend.shared is touched once before the class runs, and Sentry is closed after each
 * test.
 */
package app.checkout

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.booking.domain.DomainVehicle
import app.booking.domain.Driver
import app.injection.AppComponent
import app.theme.PassengerTheme
import backend.Backend
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {

    /**
     * Accessing Backend.shared once creates it before any test in the class runs.
     */
    companion object { @BeforeClass @JvmStatic fun backend() { Backend.shared } }

    @After fun close() = Sentry.close()
    /**
     * A getter, so every access reads the component from the current application instance.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
    /**
     * A copy-on-write list, so the test can read it while callbacks add entries.
     */
    private val moves = java.util.concurrent.CopyOnWriteArrayList<String>()

    /**
     * The checkout shows the paired driver, vehicle and card of the booking in memory; confirming
     * without a destination shows the inline error and places nothing.
     */
    @Test
    fun withoutADestinationConfirmingShowsTheErrorAndPlacesNothing() {
        val view = checkout(Booking2(driver = Driver(id = "driver-7", name = "Sam"), vehicle = DomainVehicle(make = "Kia", model = "Niro", plate = "AB12 CDE")))
        // waitFor polls until the text built from the driver's name and the vehicle's make and
        // model shows up; the tree is printed if it never does.
        assertTrue(view.printTree(), waitFor { view.rootNode().findText("Sam, your driver in Kia Niro") } != null)
        view.rootNode().requireText("AB12 CDE")
        view.rootNode().requireText("CheckoutConfirm").performClick()
        val error = RuntimeEnvironment.getApplication().getString(R.string.string_7f13029d)
        assertTrue(view.printTree(), waitFor { view.rootNode().findText(error) } != null)
        // An empty list means that no callback fired, so confirming neither navigated nor finished
        // the checkout.
        assertEquals(emptyList<String>(), moves)
    }

    /** With a destination the booking is requested; a request the backend refuses leaves the finalization. */
    @Test
    fun aRefusedBookingRequestLeavesTheFinalization() {
        val view = checkout(Booking2(destinationAddress = DomainAddress(description = "Harbour 5")))
        assertTrue(view.printTree(), waitFor { view.rootNode().findText("Harbour 5") } != null)
        // The destination click adds "destination" to moves before the confirmation is attempted.
        view.rootNode().requireText("CheckoutDestination").performClick()
        view.rootNode().requireText("CheckoutConfirm").performClick()
        // Waits until "dismiss" is recorded, then requires exactly these two moves, so neither
        // "confirmed" nor any "authorise" entry may appear.
        assertEquals(listOf("destination", "dismiss"), waitFor { moves.toList().takeIf { "dismiss" in it } })
    }

    /** The checkout of [booking] (paid by a card), held in memory, on a screen of its own. */
    private fun checkout(booking: Booking2): ComposeView {
        booking.paymentMethod = DomainCard(id = "pm_card", last4 = "4242")
        // Saved before the view model is created, so the view model finds this booking in the
        // repository.
        graph.currentBookingRepositoryProvider.get().save(booking)
        // Each callback records a label; the third also records the secret and method it receives.
        val viewModel = graph.createPairingFinalizationViewModel(
            { moves += "destination" }, { moves += "payment" }, { secret, method -> moves += "authorise $secret $method" },
            { moves += "confirmed" }, { moves += "dismiss" },
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { PassengerTheme(false) { CheckoutScreen(viewModel) } }
        activity.setContentView(view)
        // onStart runs before the looper is idled, so the state it loads is composed before the
        // tests begin.
        viewModel.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }
}
