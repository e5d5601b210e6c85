/*
 * Holds message input UI state that survives recreation through stateSaver, which flattens the
 * state into a list and rebuilds it from that list.
 */
package app.chat5

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import chat.message.SendingStatus

class MessageInputSaveState {
    val isSheetVisible = mutableStateOf(false, neverEqualPolicy())
    /**
     * This value is not in the saved list, so a restored instance starts again at index 0.
     */
    val selectedIndex = mutableIntStateOf(0)
    var text: String? = null
    var pendingMessage: SendingStatus? = null

    companion object {
        /**
         * Saving writes sheet visibility, text and pending message at positions 0, 1 and 2.
         * Restoring reads them back by the same positions, so the saver and the restorer must
         * change together.
         */
        val stateSaver = listSaver(
            save = MessageInputSaver.saver,
            restore = MessageInputRestorer.restorer
        )
    }

    private object MessageInputSaver {
        val saver: SaverScope.(MessageInputSaveState) -> List<Any?> = { state ->
            listOf(
                state.isSheetVisible.value,
                state.text,
                state.pendingMessage
            )
        }
    }

    private object MessageInputRestorer {
        val restorer: (List<Any?>) -> MessageInputSaveState = { saved ->
            MessageInputSaveState().apply {
                isSheetVisible.value = saved[0] as Boolean
                text = saved[1] as String?
                pendingMessage = saved[2] as SendingStatus?
            }
        }
    }
}
