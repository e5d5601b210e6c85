/*
 * Composes a small screen inside PassengerTheme in a real activity and reads both the rendered
 * texts and the theme values the content sees. The content block copies PassengerTheme.colors and
 * MaterialTheme.colors.isLight into local variables during composition. The test reads them only
 * after idling the main looper, which is when composition has run.
 */
package app.theme

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.platform.ComposeView
import app.ui.ContentContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The theme needs none of the app's start steps, so the test runs under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PassengerThemeTest {

    @Test
    fun themedScreenComposesIntoTheActivityAndShowsItsTexts() {
        // setup() takes the activity through its start steps so that setContentView can attach the
        // view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        var palette: ColorPalette? = null
        var materialIsLight: Boolean? = null
        view.setContent {
            PassengerTheme(dark = false) {
                palette = PassengerTheme.colors
                materialIsLight = MaterialTheme.colors.isLight
                ContentContainer {
                    Text("Where to?")
                    Text("Book a ride")
                }
            }
        }
        activity.setContentView(view)
        // Runs pending main-looper work, composition included. Without it the tree and the
        // captured values would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        // printTree gives the tree as text, and passing it as the message shows the whole tree
        // when a check fails.
        val tree = view.printTree()
        assertTrue(tree, tree.contains("Text \"Where to?\""))
        assertTrue(tree, tree.contains("Text \"Book a ride\""))
        // A light theme gives its content the light palette and light Material colours.
        assertEquals(ColorConstants.LightOnBackground, palette!!.onBackground)
        assertEquals(true, materialIsLight)
    }
}
