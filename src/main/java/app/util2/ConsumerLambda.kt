package app.util2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import exception.ApiException
import chat.listener.ParticipantCallback
import chat.message.FileMessage
import java.io.File

internal class ConsumerLambda(
    private val kind: Int,
    private val context: Any?,
    private val state: Any?
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        // Kind 0 passes context and state to a ParticipantCallback input; any other kind turns a Uri
        // input into a File stored in state.
        when (kind) {
            0 -> (input as ParticipantCallback).onResult(
                context as FileMessage?,
                state as ApiException?
            )

            else -> (state as MutableState<File?>).value = try {
                (input as Uri?)?.let {
                    getFileFromUri(
                        context as Context,
                        it
                    )
                }
            } catch (e: Exception) {
                // A failed conversion stores null, the same as a null Uri.
                null
            }
        }
    }

}
