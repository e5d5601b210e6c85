package app.chat5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The chat input's submit button as its handlers set it: enabled while the input holds text
 * (`app.chat4.TextChangeHandler`), labelled with the text last submitted (`ClearInputAction`).
 * Written from those callers.
 */
class SubmitButton {
    var label: String by mutableStateOf("")
    var enabled: Boolean by mutableStateOf(false)

    /** A preset message's chip was chosen (app.cancelreason.ChallengeActionHandler's kind 5): it is the text submitted. */
    fun onValueChange(value: String) {
        label = value
    }
}
