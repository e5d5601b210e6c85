/*
 * Stand-in for Coil's Compose images (coil.compose): the stand-in fetches and draws nothing, so an
 * async image is an image node naming its model, and its painter stays in the Empty state.
 */
@file:Suppress("unused")

package coil.compose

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

    /** The state as a Compose State, under the short name the compiled-form files read it by. */
    val z: androidx.compose.runtime.State<State> get() = object : androidx.compose.runtime.State<State> {
        override val value: State get() = state
    }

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

interface SubcomposeAsyncImageScope {
    val painter: AsyncImagePainter
    val contentDescription: String?
}

private class SubcomposeScope(override val painter: AsyncImagePainter, override val contentDescription: String?, val modifier: Modifier) :
    SubcomposeAsyncImageScope

fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageLoader: Any? = null,
    loading: (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)? = null,
    success: (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit)? = null,
    error: (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1
) = emitImage(currentComposer, "Image", AsyncImagePainter(model), contentDescription, modifier)

fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: Any?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1,
    content: SubcomposeAsyncImageScope.() -> Unit
) = androidx.compose.ui.layout.emitLayout(currentComposer, modifier, null, "Image") {
    SubcomposeScope(AsyncImagePainter(model), contentDescription, modifier).content()
}

fun SubcomposeAsyncImageScope.SubcomposeAsyncImageContent(modifier: Modifier = Modifier, painter: y0.a_2 = this.painter, contentDescription: String? = this.contentDescription) =
    emitImage(currentComposer, "Image", painter, contentDescription, modifier)
