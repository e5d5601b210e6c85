/*
 * A three-argument composable that renders ThreadInfo.Content for a SentMessage's thread. It emits
 * nothing when the thread is null. The color is the palette's H entry when ModeFlags.enabled is
 * true and its D entry otherwise, each read inside its own f group. RetryAction and DismissAction
 * each bind one callback to the message.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.ModeFlags
import app.message.SentMessage
import app.thread.Thread
import app.ui.components.ThreadInfo
import kotlin.jvm.internal.Lambda

class MessageActionsContent(
    val onRetry: (SentMessage) -> Unit,
    val onDismiss: (SentMessage) -> Unit,
) : Lambda<Unit>(3), Function3<SentMessage, Composer, Int, Unit>
{
    override fun invoke(
        userMessage: SentMessage,
        composer: Composer,
        changed: Int
    ): Unit {
        val thread: Thread? = userMessage.thread
        if (thread != null) {
            val companion = Modifier.a_2.b
            val color: Long
            // ModeFlags.enabled is read on every invocation. Each branch opens a group with its
            // own key and closes it with composer.H() before ThreadInfo.Content runs.
            if (ModeFlags.enabled) {
                composer.f(-1829618817)
                color = (composer.e(W.I_2.a_5) as W.H_2).H
                composer.H()
            } else {
                composer.f(-1829618722)
                color = (composer.e(W.I_2.a_5) as W.H_2).D
                composer.H()
            }
            ThreadInfo.Content(
                thread,
                companion,
                color,
                RetryAction(onRetry, userMessage),
                DismissAction(onDismiss, userMessage),
                null,
                null,
                null,
                null,
                composer,
                56
            )
        }
    }
}
