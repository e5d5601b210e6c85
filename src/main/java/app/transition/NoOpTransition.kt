package app.transition

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * A [Transition] that leaves the result as it is, without animating.
 */
class NoOpTransition(
        private val request: ImageRequest,
        private val result: ImageResult
): Transition {

    override fun transition() {
        // Nothing to animate.
    }

    /**
     * Every instance behaves the same, so all instances are equal and share one class-based hash.
     */
    class NoOpFactory : Transition.TransitionFactory {
        override fun create(request: ImageRequest, result: ImageResult): Transition {
            return NoOpTransition(request, result)
        }

        override fun equals(other: Any?) = other is NoOpFactory

        override fun hashCode() = NoOpFactory::class.hashCode()
    }
}
