/*
 * Shows the fees tooltip twice as a dialog fragment over a bare activity, each time with a newly
 * initialised RalviVioViewModel fed pricing with a 5.0 GBP no-show fee. The view model's dismiss
 * action is a SwitchableActionRunnable aimed at a proxy BookingScreen whose onDismiss only counts
 * calls. This lets the test tell a reported dismissal from a plain close. The first showing is
 * closed by its button and must not count, while the second is cancelled and must count once.
 */
package app.tooltip

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.booking.fee.BookingFeeMapper
import app.ralvivio.RalviVioInitializeCoroutine
import app.ralvivio.RalviVioViewModel
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.R
import kotlinx.coroutines.runBlocking
import app.bindings.SwitchableActionRunnable
import app.injection.ViewModelFactory
import app.navigation2.BookingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

// A fragment of the fees tooltip, for these tests.
class FeesTooltipFragment : TooltipDialogFragment<RalviVioViewModel>(RalviVioViewModel::class.java)

@RunWith(RobolectricTestRunner::class)

class TooltipDialogFragmentTest {

    @Test
    fun sheetShowsTheTooltipItsButtonClosesItAndCancellingReportsTheDismissal() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Incremented only by the proxy's onDismiss, so it counts the reported dismissals.
        var dismissals = 0
        // The dismisser hands the cancel on to the booking screen's onDismiss, as the graph binds it.
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookingScreen::class.java)) { _, method, _ ->
            if (method.name == "onDismiss") dismissals++
            null
        }
        // Builds a new view model and fragment for each showing, so the two checks share nothing
        // but the activity and the proxy.
        fun show(): FeesTooltipFragment {
            val viewModel = RalviVioViewModel(activity.application,
                SwitchableActionRunnable(0, screen, BookingScreen::class.java, "onDismiss", "onDismiss()V", 0, 2),
                BookingFeeMapper(activity.application))
            // runBlocking runs the initialising coroutine to its end before the fragment is shown,
            // so the sheet has its fee data when it composes.
            runBlocking { RalviVioInitializeCoroutine(viewModel, DomainBookingPricing(noShowFee = 5.0, currencyCode = "GBP"))() }
            val fragment = FeesTooltipFragment()
            // binding is set before show, so the fragment gets this view model from the factory.
            fragment.binding = ViewModelFactory { viewModel }
            fragment.show(activity.supportFragmentManager, "tooltip")
            // Idles the main looper so the fragment transaction and its composition finish.
            shadowOf(Looper.getMainLooper()).idle()
            return fragment
        }

        val first = show()
        // The fragment's view is a ComposeView, and the test searches its root node.
        val tree = (first.requireView() as ComposeView).rootNode()
        tree.requireText(activity.getString(R.string.fees_tooltip_title))
        // Each fee shows its receipt label above its amount.
        assertTrue(activity.getString(R.string.receipt_noshow_fees) + "\n" in tree.printTree())
        // Clicks the first node named Button in the tree.
        tree.walk().first { it.name == "Button" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isAdded)
        // Closing through the button is no cancel, so the dismissal is not reported.
        assertEquals(0, dismissals)

        val dialog = show().requireDialog()
        // Unlike the button, cancelling the dialog reaches onDismiss on the proxy screen.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissals)
        assertFalse(dialog.isShowing)
    }
}
