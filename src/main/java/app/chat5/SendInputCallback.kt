package app.chat5

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Passes the current input text and the given value to the controller, then clears the input. */
class SendInputCallback(
    val emojiController: ChatController,
    val messageInputState: MessageInputController
) : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // The text is read before clear(), so setLastRead receives the input as typed.
        val text = messageInputState.value
        emojiController.setLastRead(text, p1)
        messageInputState.clear()
    }
}
