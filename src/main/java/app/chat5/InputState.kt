package app.chat5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The chat input's text as its handlers read and set it (`app.chat4.TextChangeHandler`,
 * `ClearInputAction`); a change composes its readers again. Written from those callers.
 */
class InputState {
    var text: String by mutableStateOf("")
}
