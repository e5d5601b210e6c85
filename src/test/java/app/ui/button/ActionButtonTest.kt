/*
 * Renders one ActionButton inside PassengerTheme in an activity and checks that its label and its
 * selected mark show. It then clicks the button and counts the handler calls.
 */
package app.ui.button

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The component needs none of the app's start steps, so the test runs under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionButtonTest {

    @Test
    fun themedButtonShowsItsLabelAndRunsItsHandlerWhenClicked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts onButtonClick calls, so one click must leave exactly 1.
        var clicks = 0
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                ActionButton(label = "Confirm pickup", enabled = true, onButtonClick = { clicks++ }, selected = true)
            }
        }
        activity.setContentView(view)
        // Idling runs composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val tree = view.printTree()
        assertTrue(tree, tree.contains("Confirm pickup"))
        // A selected button shows its selection mark.
        assertTrue(tree, tree.contains("selected"))

        // The click goes to the node holding the label. The check that follows has no idle before
        // it, so it relies on the click running the handler at once.
        view.rootNode().requireText("Confirm pickup").performClick()
        assertEquals(1, clicks)
    }
}
