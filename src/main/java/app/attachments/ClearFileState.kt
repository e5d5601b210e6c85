/*
 * Callback that clears the shared file state by setting it to null.
 */
package app.attachments

import androidx.compose.runtime.MutableState
import java.io.File

class ClearFileState(
    val fileState: MutableState<File?>
) : Function0<Unit> {
    override fun invoke() {
        fileState.value = null
    }
}
