/*
 * Renders an InputField from a model holding a value, a hint, a length limit and a tag. It checks
 * that the counter shows the current length against the limit, and that replacing the text hands
 * the new value and the tag to onValueChange.
 */
package app.ui.components2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.coupon.model.InputFieldModel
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
class InputFieldTest {

    @Test
    fun fieldCountsItsTextAndHandsWhatIsTypedBackWithItsTag() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Holds the last value and tag pair passed to onValueChange; it stays null until the field
        // reports a change.
        var typed: Pair<String, Any?>? = null
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                InputField(
                    InputFieldModel(
                        value = "Gate 4",
                        hint = "Notes for the driver",
                        maxCount = 50,
                        tag = "notes",
                        onValueChange = { value, tag -> typed = value to tag }
                    ),
                    Modifier
                )
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val tree = view.printTree()
        // "Gate 4" has six characters and the limit is 50, so the counter reads "6/50".
        assertTrue(tree, tree.contains("6/50"))

        view.rootNode().performTextReplacement("Gate 5")
        // The callback receives the full new text together with the tag from the model, giving the
        // pair ("Gate 5", "notes").
        assertEquals("Gate 5" to "notes", typed)
    }
}
