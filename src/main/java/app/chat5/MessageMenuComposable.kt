/*
 * Composable lambda of shape (Composer, Int) that calls showSendingStatus with the flags, extra
 * value, sending status, modifier and five content slots fixed at construction. Every invocation
 * passes those same captured values, so showing something different needs a new instance.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chat.message.SendingStatus
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Forwards to MessageBubbles.showSendingStatus. */
class MessageMenuComposable(
    val flags: Int,
    val extra: Int,
    val userMessage: SendingStatus,
    val modifier: Modifier,
    val content1: @Composable () -> Unit,
    val content2: @Composable () -> Unit,
    val content3: @Composable () -> Unit,
    val content4: @Composable () -> Unit,
    val content5: @Composable () -> Unit,
    val parentChanged: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /** showSendingStatus called in source form, which takes no changed flags (p2, parentChanged). */
    override fun invoke(p1: Composer, p2: Int) {
        showSendingStatus(
            flags,
            extra,
            userMessage,
            modifier,
            content1,
            content2,
            content3,
            content4,
            content5,
        )
    }
}
