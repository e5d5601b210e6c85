/*
 * Turns an arbitrary image source into an ImageRequest for use inside composables.
 */
package app.image

import Lm.z_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil3.request.ImageRequest

object ImageRequestUtil {
    @Composable
    fun toImageRequest(imageUrlOrRequest: Any?): ImageRequest = when (imageUrlOrRequest) {
        is ImageRequest -> imageUrlOrRequest
        else -> {
            // The context is read only when a new request has to be built; an existing
            // ImageRequest is returned unchanged.
            val context = LocalContext.current
            val builder = ImageRequest.Builder(context)
            builder.data(imageUrlOrRequest)
            builder.build()
        }
    }

    const val ZERO_INT = 0
    val ZeroConstraints = z_2.i(ZERO_INT, ZERO_INT, ZERO_INT, ZERO_INT)
}
