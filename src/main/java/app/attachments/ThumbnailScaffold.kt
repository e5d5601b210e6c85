/*
 * Builds two composable lambdas through h0.b_2.b and passes both, with the modifier, to o1_2.a.
 * One lambda is made from Callbacks(theme), and the other from ThumbnailScaffoldContent, which
 * holds every other stored value except the modifier. Nothing is built on the skip path.
 */
package app.attachments

import W.N1_2
import W.o1_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import channel.ChannelInfo
import app.message.MessageItem
import state.ViewerState

class ThumbnailScaffold(
    val modifier: Modifier,
    val changedFlags: Int,
    val theme: N1_2,
    val state: ViewerState,
    val content: Function2<Composer, Int, Unit>,
    val message: MessageItem,
    val onClick: Function0<Unit>,
    val onLongClick: Function0<Unit>,
    val onMessageSelected: Function1<MessageItem, Unit>,
    val channelInfo: ChannelInfo,
    val label: String,
    val onVisibilityChange: Function1<Boolean, Unit>,
    val fileName: String,
    val mimeType: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val hostContent = h0.b_2.b(641939452, Callbacks(theme), composer)
            val bodyContent = h0.b_2.b(51336595,
                ThumbnailScaffoldContent(
                    state,
                    content,
                    changedFlags, message, onClick, onLongClick, onMessageSelected, channelInfo, theme, label, onVisibilityChange, fileName, mimeType
                ), composer
            )
            // Bits 4 to 6 of changedFlags are shifted down into bits 1 to 3 and combined with the
            // constant 0x30000c00. For example, changedFlags 0x10 becomes 0x30000c02.
            o1_2.a(modifier, null, null, hostContent, null, 0, 0L, 0L, null, bodyContent,
                composer, changedFlags shr 3 and 0xE or 0x30000c00, 502)
        }
    }
}
