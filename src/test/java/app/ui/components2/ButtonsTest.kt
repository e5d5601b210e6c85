/*
 * Renders the app's buttons inside a bare activity under the light theme and checks, through the
 * Compose node tree, which of them show and which take clicks. The show helper builds a fresh
 * activity, sets the content and drains the main looper before it returns, so the tree is already
 * composed when a test reads it. The primaryButton helper calls the composable with the current
 * composer and fixed style arguments, so every button in a test shares the same typography and
 * sentence case.
 */
package app.ui.components2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.coupon.cell.SelectableButtonModel
import app.coupon.model.PrimaryButtonModel
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import cancellation.CancellationReasonType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ButtonsTest {

    private fun show(content: () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { PassengerTheme(dark = false) { content() } }
        activity.setContentView(view)
        // Draining the main looper runs the first composition; without it the tree would still be
        // empty when printTree or rootNode is read.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Passes the composer and the trailing integer arguments explicitly, as given, so the call
     * works from the plain lambda that show takes.
     */
    private fun primaryButton(model: PrimaryButtonModel) = PrimaryButton(
        Modifier, model, TypographyPresets.compactTypography.buttonText, TypographyPresets.defaultTypography.subHead,
        false, 5, Modifier, TextCase.SENTENCE_CASE, TextCase.SENTENCE_CASE, currentComposer, 0, 0
    )

    @Test
    fun primaryButtonClicksOnlyWhileEnabledAndNotLoadingAndShowsNothingWhenHidden() {
        var clicks = 0
        // Each handler adds a different power of ten, so the total shows which buttons fired: 1
        // means only "Book now", while 11 or 101 would mean the loading or the disabled button
        // also ran.
        val view = show {
            primaryButton(PrimaryButtonModel("Book now", subtitle = "Arrives in 4 min", onClick = { clicks++ }))
            primaryButton(PrimaryButtonModel("Book later", isLoading = true, onClick = { clicks += 10 }))
            primaryButton(PrimaryButtonModel("Cancel", isEnabled = false, onClick = { clicks += 100 }))
            primaryButton(PrimaryButtonModel("Hidden", isVisible = false, onClick = {}))
        }
        val tree = view.printTree()
        assertTrue(tree, tree.contains("Arrives in 4 min"))
        // A button whose model has isVisible false leaves nothing in the tree, not even its label.
        assertFalse(tree, tree.contains("Hidden"))

        view.rootNode().requireText("Book now").performClick()
        assertEquals(1, clicks)
        // The loading and the disabled button take no click.
        assertEquals(tree, 2, tree.lines().count { it.contains("[click disabled]") })
    }

    @Test
    fun selectableButtonReportsItsSelection() {
        var picked: CancellationReasonType? = null
        // The model carries a cancellation reason, and its click handler receives that reason,
        // which is stored in picked.
        val model = SelectableButtonModel<Unit>(CancellationReasonType.WAIT_TIME, "Waited too long", { picked = it }, false)
        val view = show { ModelButton(Modifier, model, currentComposer, 0) }

        view.rootNode().requireText("Waited too long").performClick()
        assertEquals(CancellationReasonType.WAIT_TIME, picked)
    }
}
