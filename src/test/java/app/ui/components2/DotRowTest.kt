/*
 * Draws a rating row for a five-star model and checks how many dots it draws and what a click on a
 * dot reports. Each call to show builds a new activity and composes a new row, and every click
 * appends its reported value to the shared picked list.
 */
package app.ui.components2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.coupon.model.RatingBarModel
import app.theme.PassengerTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The component needs none of the app's start steps, so the test runs under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DotRowTest {

    /**
     * Collects every value the row reports, in click order, across all show calls in one test.
     */
    private val picked = ArrayList<Float>()

    private fun show(rating: Float): ComposeView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val model = RatingBarModel(rating, 5) { picked.add(it) }
        view.setContent { PassengerTheme(dark = false) { DotRow(model, Modifier, Arrangement.Start, currentComposer, 0) } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Counts the Icon nodes anywhere in the tree, one for each dot drawn.
     */
    private fun dots(view: ComposeView) = view.rootNode().walk().filter { it.name == "Icon" }.toList()

    @Test
    fun oneDotPerStarAndAClickReportsThatStar() {
        // The rating 2.6 lies within 0 to 5, so all five dots are drawn; the count follows the
        // star count, not the rating.
        val view = show(2.6f)
        val dots = dots(view)
        assertEquals(view.printTree(), 5, dots.size)

        // Index 3 is the fourth dot, which reports 4f: the star's position counted from one.
        dots[3].performClick()
        assertEquals(listOf(4f), picked)
    }

    @Test
    fun aRatingOutsideZeroToTheStarCountDrawsNoDots() {
        // Both 5.5, above the star count, and -1, below zero, leave the row empty.
        assertEquals(0, dots(show(5.5f)).size)
        assertEquals(0, dots(show(-1f)).size)
    }
}
