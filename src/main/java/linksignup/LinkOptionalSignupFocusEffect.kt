/*
 * Releases focus and hides the software keyboard, if one is available, when the shared
 * ChannelManager state shows the primary field focused and non-null; in any other state focus()
 * leaves the UI unchanged.
 */
package linksignup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.compose2.ActiveField

class LinkOptionalSignupFocusEffect(
    val focusManager: FocusManager,
    val keyboardManager: SoftwareKeyboardController?,
    val stateHolder: MutableState<ChannelManager>
) {

    fun focus() {
        val current = stateHolder.value
        if(current.focusedField == ActiveField.InputtingPrimaryField && current.primaryField != null) {
            // Remove focus from the input fields
            focusManager.clearFocus(true)
            // Also close the keyboard
            keyboardManager?.hide()
        }
    }
}
