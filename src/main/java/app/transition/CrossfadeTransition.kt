/*
 * Decides how a loaded Coil image result is presented. The factory returns a no-op transition for
 * failed results and memory-cache hits, and a crossfade transition otherwise. Both the transition
 * and its factory reject a non-positive duration when they are constructed.
 */
package app.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource

/**
 * A [Transition] that crossfades the result's drawable into place.
 */
class CrossfadeTransition(
    private val request: ImageRequest,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val fadeEnabled: Boolean,
): Transition {

    init {
        // Checked here as well as in the factory, because a CrossfadeTransition can be constructed
        // directly.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition(){
        val target = result.drawable
        val sizeResolver = result.request.scale

        val crossfadeDrawable = CrossfadeDrawable(null, target, sizeResolver, durationMillis,
                result !is SuccessResult || !result.isPlaceholderCached, fadeEnabled)
    }

    /** A [Transition.TransitionFactory] that creates [CrossfadeTransition]s. */
    class Factory @JvmOverloads constructor(
            val durationMillis: Int = 100
    ) : Transition.TransitionFactory {

        /**
         * Fixed to false for every factory, so in practice equality and hashing depend on
         * durationMillis alone.
         */
        private val fadeEnabled = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(request: ImageRequest, result: ImageResult): Transition {
            // Only successful results that did not come from the memory cache are crossfaded.
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                return NoOpTransition(request, result)
            }

            return CrossfadeTransition(request, result, durationMillis, fadeEnabled )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                    durationMillis == other.durationMillis &&
                    fadeEnabled == other.fadeEnabled
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination; for example, duration 100 with false gives
            // 31 * 100 + 1237 = 4337, since Boolean false hashes to 1237.
            var result = durationMillis
            result = 31 * result + fadeEnabled.hashCode()
            return result
        }
    }
}
