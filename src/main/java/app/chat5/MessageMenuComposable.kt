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
    /**
     * p2 is ignored. parentChanged or 1 sets bit 0, which forces recomposition instead of
     * skipping. For example, 0x30 becomes 0x31.
     */
    override fun invoke(p1: Composer, p2: Int) {
        MessageBubbles.showSendingStatus(
            flags,
            extra,
            userMessage,
            modifier,
            content1,
            content2,
            content3,
            content4,
            content5,
            p1,
            parentChanged or 1
        )
    }
}
