/*
 * Renders a styled alert banner from a cell model's title and subtitle, then checks that the
 * printed tree names a MessageBanner node and holds both texts.
 */
package app.ui.components2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.coupon.cell.CellModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.theme.PassengerTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageBannerTest {

    @Test
    fun bannerShowsItsMessageAndSubtitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                // Only the model is passed; every other parameter of showStyledBanner keeps its
                // default.
                showStyledBanner(
                    model = BannerModel(CellModel(title = "Price updated", subtitle = "Was 12.00"), BannerType.Alert)
                )
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // The whole tree is passed as each assertion's message, so a failure prints what was
        // actually composed.
        val tree = view.printTree()
        assertTrue(tree, tree.contains("MessageBanner"))
        assertTrue(tree, tree.contains("Price updated"))
        assertTrue(tree, tree.contains("Was 12.00"))
    }
}
