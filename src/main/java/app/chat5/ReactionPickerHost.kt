/*
 * Composes one picker body around the captured selected message. The modifier is clickable, fills
 * the full width and is at most 240.dp tall, and the call also receives the d value from
 * LocalAnalytics, palette, and an ItemDateText slot under a fixed key. Both click handlers and the
 * slot are built from selected.
 */
package app.chat5

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.booking.compose.ToggleAction
import W.s1_2 as AnalyticsProvider
import W.t1_2.a_5 as LocalAnalytics
import app.message.MessageItem
import h0.b_2 as ComposableLambdas
import kotlin.jvm.internal.Lambda

class ReactionPickerHost(
    val palette: Color,
    val changed: Int,
    val onResult: (MessageItem) -> Unit,
    val selected: MessageItem,
    val onDismiss: (MessageItem) -> Unit,
) : Lambda<Unit>(3), Function3<MessageItem, Composer, Int, Unit> {

    override fun invoke(message: MessageItem, composer: Composer, flags: Int) {
        // Reads the theme's shapes from their composition local (its `d` the surface's shape, as
        // AmountInputContent reads it).
        val analyticsProvider = (composer.consume(LocalAnalytics) as AnalyticsProvider).d
        // Long-click creates ToggleAction(1, onResult, selected) and click creates
        // ClickAction(onDismiss, selected). The flags come from ((changed shr 15) and 0x380) or
        // 0xc00000, so changed 0x400000 gives 0xc00080.
        W.S1_2.a(
            Modifier.combinedClickable(onLongClick = ToggleAction(1, onResult, selected), onClick = ClickAction(onDismiss, selected)).fillMaxWidth(1.0f).heightIn(max = 240.dp),
            analyticsProvider,
            palette,
            0L,
            0.0f,
            0.0f,
            null,
            ComposableLambdas.b(425603603, ItemDateText(selected), composer),
            composer,
            changed shr 15 and 0x380 or 0xc00000,
            120,
        )
    }
}
