package app.transition

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Defines how a resolved image result is shown.
 */
interface Transition {

    fun transition()

    interface TransitionFactory {
        companion object {
            /**
             * This is a shared factory that never animates.
             */
            val NONE = NoOpTransition.NoOpFactory()
        }
        fun create(request: ImageRequest, result: ImageResult): Transition
    }
}
