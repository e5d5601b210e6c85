/*
 * Routes each image painter state to the matching optional callback, so it can be passed wherever
 * a (State) -> Unit listener is expected.
 */
package app.image

import coil.compose.AsyncImagePainter

class AsyncImageStateCallback(
    private val loadingCallback: ((AsyncImagePainter.State.Loading) -> Unit)?,
    private val successCallback: ((AsyncImagePainter.State.Success) -> Unit)?,
    private val errorCallback: ((AsyncImagePainter.State.Error) -> Unit)?,
) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(state: AsyncImagePainter.State) {
        // A null callback or the Empty state makes the call a no-op.
        when (state) {
            is AsyncImagePainter.State.Loading -> loadingCallback?.invoke(state)
            is AsyncImagePainter.State.Success -> successCallback?.invoke(state)
            is AsyncImagePainter.State.Error -> errorCallback?.invoke(state)
            is AsyncImagePainter.State.Empty -> Unit
        }
    }
}
