/*
 * Renders DropdownField in a ComposeView on a Robolectric activity. It checks that a click on the
 * row toggles its SectionState, and that setting the state's error shows the error text. The main
 * looper is idled after each change so composition and recomposition run before the tree is read.
 */
package composables

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DropdownFieldTest {

    @Test
    fun rowTogglesItsControllerAndAnErrorAddsTheInfoLine() {
        val controller = SectionState(SectionState.Label("terms"), debugTag = "terms_checkbox")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { DropdownField(Modifier, controller, true) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.rootNode().requireText("terms_checkbox").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click leaves isChecked true, and the printed row shows [on].
        assertTrue(controller.isChecked.value)
        val before = view.printTree()
        assertTrue(before, before.contains("Row [on] #terms_checkbox"))

        // android.R.string.cancel resolves to Cancel, which must be absent before the error is set
        // and present after.
        controller.error.value = ErrorMessage(android.R.string.cancel)
        shadowOf(Looper.getMainLooper()).idle()
        val tree = view.printTree()
        assertFalse(before, before.contains("Cancel"))
        assertTrue(tree, tree.contains("Cancel"))
    }
}
