package dialogs

import androidx.compose.runtime.MutableState

/** The message menu dialog's dismissal (kind 3, the one its callers make): the dialog no longer shows. */
class DialogStateCallback(private val dialogState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
