/*
 * Keeps the input's text, mode and visibility in Compose state, so composables that read them
 * recompose when they change.
 */
package app.chat5

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import r0.B_2

class DefaultMessageInputController : MessageInputController {

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the same text is written
     * again.
     */
    private val text = mutableStateOf("", neverEqualPolicy())
    private val mode = mutableStateOf<MessageInputMode>(MessageInputMode.Default, neverEqualPolicy())
    override val history = B_2()
    private val visible = mutableStateOf(false, neverEqualPolicy())

    override var value: String
        get() = text.value
        set(value) {
            text.value = value
        }

    override var inputMode: MessageInputMode
        get() = mode.value
        set(inputMode) {
            mode.value = inputMode
        }

    override val isVisible: Boolean
        get() = visible.value

    /**
     * Resets all three states to their start values; history is left as it is.
     */
    override fun clear() {
        value = ""
        inputMode = MessageInputMode.Default
        visible.value = false
    }

    override fun show() {
        visible.value = true
    }
}
