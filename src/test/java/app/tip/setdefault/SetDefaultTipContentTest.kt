/*
 * Renders SetDefaultTipContent in its loading state, with the tip menu hidden and no options,
 * inside PassengerTheme. It then checks the printed tree for a progress node and for the absence
 * of the error view's title.
 */
package app.tip.setdefault

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.PassengerTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application config keeps the app's own start steps out of the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetDefaultTipContentTest {

    /** While the tip menu's options load, its header shows the loading indicator, not its error view's title. */
    @Test
    fun aLoadingMenuShowsTheLoadingIndicatorNotTheErrorView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                // loading is true and submitting is false, with no options and a blank primary
                // button, so the loading state is the one under test.
                SetDefaultTipContent(
                    tipMenuVisible = false, loading = true, submitting = false, tipMenuToolbar = ToolbarModel(),
                    tipOptions = emptyList(), primaryTipOption = PrimaryButtonModel("", onClick = {}),
                )
            }
        }
        activity.setContentView(view)
        // Idling the main looper lets composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val tree = view.printTree()
        assertTrue(tree, tree.contains("Progress"))
        // The error view's title (the resource the app gives it by number).
        assertFalse(tree, tree.contains(activity.getString(2131951970)))
    }
}
