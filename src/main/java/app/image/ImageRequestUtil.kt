package app.image

import Lm.z_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import k3.h_2

object ImageRequestUtil {
    @Composable
    fun toImageRequest(imageUrlOrRequest: Any?): h_2 = when (imageUrlOrRequest) {
        is h_2 -> imageUrlOrRequest
        else -> {
            // Reading the context here is why this must be called from a composable.
            val context = LocalContext.current
            val builder = h_2.a_2(context)
            // Anything other than a ready request, including null, becomes the builder's data.
            builder.c = imageUrlOrRequest
            builder.a()
        }
    }

    const val ZERO_INT = 0
    /**
     * All four constraint arguments are zero.
     */
    val ZeroConstraints = z_2.i(ZERO_INT, ZERO_INT, ZERO_INT, ZERO_INT)
}
