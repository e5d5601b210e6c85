/*
 * Provides a three-argument composable lambda that puts a TitleText for the captured message
 * inside W.S1_2. The surface modifier starts with two ToggleAction callbacks, each built from 2,
 * one of onChange or onDismiss, and the message, and handed to b_2.e. It then gets g_2.d with 1.0f
 * and g_2.r with 240f. The item and changed arguments are not read.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.booking.compose.ToggleAction as MessageAction
import app.booking.compose.ToggleAction as MessageSecondaryAction
import app.message.MessageItem
import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class AmountInputContent(
    val flags: Int,
    val value: Long,
    val color: Long,
    val message: SentMessage,
    val style: U0.G_2,
    val onChange: (SentMessage) -> Unit,
    val onDismiss: (SentMessage) -> Unit,
) : Lambda<Unit>(3), Function3<MessageItem, Composer, Int, Unit>
{
    override fun invoke(item: MessageItem, composer: Composer, changed: Int): Unit
    {
        val shape = (composer.e(W.t1_2.a_5) as W.s1_2).d
        val companion = Modifier.a_2.b
        val changeAction = MessageAction(2, onChange, message)
        val dismissAction = MessageSecondaryAction(2, onDismiss, message)
        val clickable = androidx.compose.foundation.b_2.e(companion, changeAction, dismissAction)
        val filled = androidx.compose.foundation.layout.g_2.d(clickable, 1.0f)
        val sized = androidx.compose.foundation.layout.g_2.r(filled, 0.0f, 240f, 1)
        // Matched by position, color fills TitleText's Long flags, style fills its U0.G_2 color,
        // and flags fills its Int style.
        val content = h0.b_2.b(-1913077140, TitleText(message, color, style, flags), composer)
        // Bits 22-24 of flags become bits 7-9. For example, flags = 7 shl 22 (29360128) gives 896,
        // and 896 or 12582912 = 12583808.
        val surfaceFlags: Int = flags shr 15 and 896 or 12582912
        W.S1_2.a(sized, shape, value, 0L, 0.0f, 0.0f, null, content, composer, surfaceFlags, 120)
    }

}
