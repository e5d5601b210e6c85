/*
 * Stand-in for Coil's Compose images (coil3.compose): the stand-in fetches and draws nothing, so an
 * async image is an image node naming its model, and its painter stays in the Empty state.
 */
@file:Suppress("unused")

package coil3.compose

import androidx.compose.foundation.emitImage
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/** The painter of an async image: it names its model and reports its loading state. */
class AsyncImagePainter internal constructor(val model: Any?) : y0.a_2() {
    override val name: String? get() = model?.toString()
    val state: State get() = State.Empty

    sealed class State {
        abstract val painter: y0.a_2?

        object Empty : State() {
            override val painter: y0.a_2? get() = null
        }

        data class Loading(override val painter: y0.a_2?) : State()
        data class Success(override val painter: y0.a_2, val result: Any?) : State()
        data class Error(override val painter: y0.a_2?, val result: Any?) : State()
    }
}

fun rememberAsyncImagePainter(model: Any?, imageLoader: Any? = null, placeholder: y0.a_2? = null, error: y0.a_2? = null, fallback: y0.a_2? = null): AsyncImagePainter =
    AsyncImagePainter(model)

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageLoader: Any? = null,
    placeholder: y0.a_2? = null,
    error: y0.a_2? = null,
    fallback: y0.a_2? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1
) = emitImage(currentComposer, "Image", AsyncImagePainter(model), contentDescription, modifier)
