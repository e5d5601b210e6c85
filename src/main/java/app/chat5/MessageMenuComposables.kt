/*
 * Holds one composable lambda that shows the emoji picker for a message. It is built once around
 * the shared MessageMenuEmojiLambda instance, which has no fields.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import app.message.MessageItem
import reactions2.Keyed
import app.emoji.MessageEmojiPicker

/** Message menu composable lambda with emoji picker. */
object MessageMenuComposables {

    /**
     * Key 1122097180 and tracked=false are fixed, and the wrapper reuses the single Instance
     * rather than allocating one per call.
     */
    val messageMenuLambda = composableLambdaInstance(
        1122097180,
        false,
        MessageMenuEmojiLambda.Instance
    )

    class MessageMenuEmojiLambda(arity: Int) :
        Lambda<Unit>(arity),
        Function6<MessageItem, Boolean, (Keyed, Boolean) -> Unit, () -> Unit, Composer, Int, Unit> {

        override fun invoke(
            baseMessage: MessageItem,
            checked: Boolean,
            onEmojiClick: (Keyed, Boolean) -> Unit,
            onEmojiMoreButtonClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val shifted = changed shr 3
            // MessageEmojiPicker gets remapped flags: changed bits 7–12 land in bits 4–9, bit 3 is
            // always set, and changed bits 4–6 move to bits 10–12. For example, changed 0x400
            // gives 0x88.
            MessageEmojiPicker(
                baseMessage = baseMessage,
                onEmojiClick = onEmojiClick,
                onEmojiMoreButtonClick = onEmojiMoreButtonClick,
                isShowLongTapText = checked,
                composer = composer,
                changed = (shifted and 0x380) or ((shifted and 0x70) or 8) or ((changed shl 6) and 0x1c00)
            )
        }

        companion object {
            val Instance: MessageMenuEmojiLambda = MessageMenuEmojiLambda(6)
        }
    }
}
