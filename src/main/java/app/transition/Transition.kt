package app.transition

import app.image.result.ImageResult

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
