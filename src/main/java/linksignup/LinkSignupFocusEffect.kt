/*
 * Clears focus and hides the keyboard when the shared state shows the primary field focused with a
 * non-null value. The when has no else branch, so other states change nothing; a null
 * keyboardManager skips only the hide.
 */
package linksignup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.compose2.ActiveField

class LinkSignupFocusEffect(
    val focusManager: FocusManager,
    val keyboardManager: SoftwareKeyboardController?,
    val stateHolder: MutableState<ChannelManager>
) {

    fun focus() {
        val current = stateHolder.value
        when {
            current.focusedField == ActiveField.InputtingPrimaryField && current.primaryField != null -> {
                // Remove focus from the input fields
                focusManager.clearFocus(true)
                // Also close the keyboard
                keyboardManager?.hide()
            }
        }
    }
}
