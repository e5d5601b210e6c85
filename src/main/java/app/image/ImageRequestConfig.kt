package app.image

import coil3.request.ImageRequest
import coil3.request.crossfade

/** The options every chat image request shares: the loaded picture fades in over Coil's standard 200 ms. */
object ImageRequestConfig {
    fun apply(builder: ImageRequest.Builder) {
        builder.crossfade(200)
    }
}
