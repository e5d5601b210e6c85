/*
 * Composes the ride cancel dialog in the passenger theme on a plain activity. It taps the call and
 * cancel buttons, found by their string-resource texts, and checks the order in which the
 * callbacks ran.
 */
package zalvobex

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.R
import app.theme.PassengerTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideCancelDialogTest {

    /** The ride cancel dialog's two options show their texts, and each runs its own action. */
    @Test
    fun theCancelDialogsOptionsShowTheirTextsAndRunTheirActions() {
        val app = RuntimeEnvironment.getApplication()
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme {
                // Each callback appends its own label, so the final list shows which actions ran
                // and in what order; a dismiss would add a third entry and fail the check.
                ShowCancelDialog(null, null, emptyList(), emptyList(), { taps += "cancel" }, true, { taps += "call" }, { taps += "dismiss" })
            }
        }
        activity.setContentView(view)
        // Idling the main looper lets the composition settle before its nodes are searched.
        shadowOf(Looper.getMainLooper()).idle()

        // Call is tapped first, so the expected order is call, then cancel.
        view.rootNode().requireText(app.getString(R.string.ride_cancel_call_driver__btn)).performClick()
        view.rootNode().requireText(app.getString(R.string.ride_cancel__btn)).performClick()
        assertEquals(listOf("call", "cancel"), taps)
    }
}
