/*
 * Callback that ignores its Boolean result and takes the Uri held in uriState. If the content
 * resolver can open that Uri, it stores the file from getFileFromUri in fileState and clears
 * uriState. An unopenable Uri leaves both states untouched, while a failing conversion still
 * clears uriState but stores null.
 */
package app.attachments

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.util2.getFileFromUri
import java.io.File
import java.io.FileNotFoundException

class PickedUriResolver(
    val context: Context,
    val uriState: MutableState<Uri?>,
    val fileState: MutableState<File?>
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val uri = uriState.value
        if (uri != null) {
            // the picked content is only taken over when it can be opened
            var exists: Boolean
            try {
                val contentResolver = context.contentResolver
                // use closes the stream, and a null stream counts as not found, just like
                // FileNotFoundException.
                exists = contentResolver.openInputStream(uri).use { it != null }
            } catch (e: FileNotFoundException) {
                exists = false
            }
            if (exists) {
                val file = try {
                    getFileFromUri(context, uri)
                } catch (e: Exception) {
                    null
                }
                fileState.value = file
                uriState.value = null
            }
        }
    }
}
