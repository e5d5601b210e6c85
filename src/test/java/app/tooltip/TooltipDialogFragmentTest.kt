package app.tooltip

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import app.bindings.SwitchableActionRunnable
import app.injection.ViewModelFactory
import app.navigation2.BookingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

// A tooltip of the first commit's form (title, text, dismiss button), shown by the tooltip sheet.
class FeesTooltipViewModel(application: Application, dismisser: SwitchableActionRunnable) :
    TooltipViewModel(application, dismisser) {
    override val title = "Fees"
    override val text = AnnotatedString("A booking fee applies.")
}

class FeesTooltipFragment : TooltipDialogFragment<FeesTooltipViewModel>(FeesTooltipViewModel::class.java)

@RunWith(RobolectricTestRunner::class)

class TooltipDialogFragmentTest {

    @Test
    fun sheetShowsTheTooltipItsButtonClosesItAndCancellingReportsTheDismissal() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissals = 0
        // The dismisser hands the cancel on to the booking screen's onDismiss, as the graph binds it.
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookingScreen::class.java)) { _, method, _ ->
            if (method.name == "onDismiss") dismissals++
            null
        }
        fun show(): FeesTooltipFragment {
            val viewModel = FeesTooltipViewModel(activity.application,
                SwitchableActionRunnable(0, screen, BookingScreen::class.java, "onDismiss", "onDismiss()V", 0, 2))
            val fragment = FeesTooltipFragment()
            fragment.binding = ViewModelFactory { viewModel }
            fragment.show(activity.supportFragmentManager, "tooltip")
            shadowOf(Looper.getMainLooper()).idle()
            return fragment
        }

        val first = show()
        val tree = (first.requireView() as ComposeView).rootNode()
        tree.requireText("Fees")
        tree.requireText("A booking fee applies.")
        tree.walk().first { it.name == "Button" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isAdded)
        // Closing through the button is no cancel, so the dismissal is not reported.
        assertEquals(0, dismissals)

        val dialog = show().requireDialog()
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissals)
        assertFalse(dialog.isShowing)
    }
}
