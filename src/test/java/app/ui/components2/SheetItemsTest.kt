/*
 * Renders SheetItemList with three options, one badged and one disabled, in both its plain and its
 * selected layout. It checks the dividers, the badge text and which clicks land. Every option's
 * click handler appends that option's text to the shared clicks list, so the list's contents and
 * order show exactly which handlers ran.
 */
package app.ui.components2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.R
import app.coupon.model.BadgeModel
import app.coupon.model.OptionCellModel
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
class SheetItemsTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private val clicks = ArrayList<String>()

    /**
     * Every option uses the same placeholder icon; without a badge argument, it gets a default
     * BadgeModel.
     */
    private fun option(text: String, enabled: Boolean, badge: BadgeModel = BadgeModel()) =
        OptionCellModel(R.drawable.placeholder, text, badge, { clicks.add(text) }, enabled)

    private fun show(selected: Boolean): ComposeView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val models = listOf(
            option("Call", true, BadgeModel(isVisible = true, displayText = "2")),
            option("Message", false),
            option("Share", true)
        )
        // The selected flag picks between plain rows and cards for the whole list.
        view.setContent { PassengerTheme(dark = false) { SheetItemList(Modifier, models, selected) } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun plainRowsTakeClicksOnlyWhenEnabledWithADividerBetweenEachTwo() {
        val view = show(selected = false)
        val tree = view.printTree()

        // Three rows have two dividers between them, one for each adjacent pair.
        assertEquals(tree, 2, tree.lines().count { it.trim().startsWith("Divider") })
        // The badge's display text appears quoted in the printed tree.
        assertTrue(tree, tree.contains("\"2\""))
        view.rootNode().requireText("Call").performClick()
        view.rootNode().requireText("Share").performClick()
        // The disabled row has no click handler at all, so nothing is clickable at its text.
        val disabled = runCatching { view.rootNode().requireText("Message").performClick() }
        // A failure here means performClick threw, because no click handler was found for the
        // disabled row.
        assertTrue(disabled.isFailure)
        // Only the two enabled rows reported, in the order they were clicked.
        assertEquals(listOf("Call", "Share"), clicks)
    }

    @Test
    fun selectedListsUseCardsThatTakeClicksWhateverTheEnabledFlag() {
        val view = show(selected = true)
        // Each option is a card (its icon, badge and text), clickable whatever its enabled flag.
        val cards = view.rootNode().walk().filter { it.name == "Card" }.toList()
        assertEquals(view.printTree(), 3, cards.size)

        // cards[1] is the disabled "Message" option, yet its click is still recorded.
        cards[1].performClick()
        assertEquals(listOf("Message"), clicks)
    }
}
