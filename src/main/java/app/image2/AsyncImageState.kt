/*
 * Pairs an image request with its painter and moves that painter into a loading state.
 */
package app.image2

import E3.f_2
import Rj.c
import coil3.compose.AsyncImagePainter
import coil.loader.j_2

internal class AsyncImageState(
    val request: f_2,
    val painter: AsyncImagePainter,
) {
    fun startLoading(placeholder: j_2?) {
        // Set the placeholder state.
        val placeholderPainter = placeholder?.c(request.a_5, painter.x)
        // A null placeholder gives Loading(null).
        AsyncImagePainter.k(painter, AsyncImagePainter.State.Loading(placeholderPainter))
    }
}
