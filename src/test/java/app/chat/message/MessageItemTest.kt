/*
 * Renders a single MessageItem in a Robolectric activity and checks the text dump of its Compose
 * tree for the message text, status icon, time, progress indicator and reaction counts. Each test
 * builds a MessageModel with a sending status and timestamps, calls show, then searches the
 * returned string. Expected times come from the app context's own time format, so they follow its
 * locale and 12/24-hour setting.
 */
package app.chat.message

import android.os.Looper
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import chat.message.SendingStatus
import chat.sendbird.ChannelUserRole
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageItemTest {

    /**
     * Builds a fresh activity on each call and returns the printed tree only after the main looper
     * has drained, so the assertions see the finished composition.
     */
    private fun show(message: MessageModel, outgoing: Boolean): String {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                MessageItem(
                    message = message,
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    isOutgoing = outgoing,
                    onMessageClick = {},
                    onMessageLongClick = {},
                )
            }
        }
        activity.setContentView(view)
        // Without draining the main looper, composition and layout may not have run yet, and the
        // printed tree could lack the message.
        shadowOf(Looper.getMainLooper()).idle()
        return view.printTree()
    }

    /**
     * Uses the context's time format rather than a fixed pattern, so the expected string matches
     * whatever format that context selects.
     */
    private fun time(activity: android.content.Context, at: Long) = DateFormat.getTimeFormat(activity).format(Date(at))

    @Test
    fun sentMessageShowsItsTextUpdateTimeAndCountedReactions() {
        val created = 1_700_000_000_000L
        // One hour after creation; the test expects this update time, not the creation time, to
        // appear.
        val updated = created + 3_600_000L
        val message = MessageModel(
            "On my way", SendingStatus.SUCCEEDED, created, updated, 0, 0, ChannelUserRole.DRIVER,
            listOf(ReactionCount("like", 3), ReactionCount("smile", 1)), mapOf("like" to "https://emoji/like.png"),
        )
        val tree = show(message, outgoing = true)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Passing the tree as the failure message prints the whole dump when a check fails.
        assertTrue(tree, tree.contains("On my way"))
        assertTrue(tree, tree.contains("Icon image(ic_fleet_detail_view_support_nudge)"))
        assertTrue(tree, tree.contains(time(context, updated)))
        // Quoted, so the digit must stand as its own entry in the tree rather than match inside
        // another text such as the formatted time.
        assertTrue(tree, tree.contains("\"3\""))
        // The "smile" count of 1 must not appear; unlike "like", it has no entry in the emoji URL
        // map.
        assertFalse(tree, tree.contains("\"1\""))
    }

    @Test
    fun pendingMessageShowsProgressInsteadOfTime() {
        val created = 1_700_000_000_000L
        val message = MessageModel(
            "Where are you?", SendingStatus.PENDING, created, 0, 1, 1, ChannelUserRole.PASSENGER, emptyList(), emptyMap(),
        )
        val tree = show(message, outgoing = false)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertTrue(tree, tree.contains("Where are you?"))
        // A pending message must not show its creation time; the test expects a progress indicator
        // in the tree.
        assertFalse(tree, tree.contains(time(context, created)))
        assertTrue(tree, tree.contains("Progress"))
    }

    @Test
    fun aSentMessageSomeHaveNotReadShowsTheDeliveredMarkAndItsCreationTime() {
        val created = 1_700_000_000_000L
        val message = MessageModel(
            "On my way", SendingStatus.SUCCEEDED, created, 0, 1, 0, ChannelUserRole.DRIVER, emptyList(), emptyMap(),
        )
        val tree = show(message, outgoing = true)
        assertTrue(tree, tree.contains("Icon image(ic_chat_like)"))
        // With an update time of 0, the creation time is the one expected.
        assertTrue(tree, tree.contains(time(org.robolectric.RuntimeEnvironment.getApplication(), created)))
    }
}
