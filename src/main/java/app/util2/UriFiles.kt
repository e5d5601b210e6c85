package app.util2

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies the content at [uri] into the app's cache directory, under the Uri's last path segment,
 * and returns that file; null when the content cannot be opened. Written from ConsumerLambda's
 * call, which stores the picked file.
 */
fun getFileFromUri(context: Context, uri: Uri): File? {
    val input = context.contentResolver.openInputStream(uri) ?: return null
    val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "file")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
