/*
 * Drives animateFling over a fake scroll scope with a decay curve whose totals are easy to work
 * out. It checks where the fling stops, how much the frames consumed in total and what the result
 * reports. The fake scroller consumes up to its end and returns less than asked at the edge. That
 * lets one test see a free fling and the other a fling stopped by an edge.
 */
package app.ui.pager

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlingAnimatorImplTest {

    // Slows a fling evenly to a stop after one second, having travelled half its velocity.
    private val evenDecay = object : DecayAnimationSpec<Float> {
        // Play time is capped at one second, so past the duration both value and velocity stay
        // fixed.
        private fun seconds(nanos: Long) = minOf(nanos, 1_000_000_000L) / 1e9f
        override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
            val t = seconds(playTimeNanos)
            // At t = 1 the distance is velocity/2. For example, 1000 px/s travels 500 px, which is
            // more than the 300 px target either test asks for.
            return initialValue + initialVelocity * (t - t * t / 2)
        }
        override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float) =
            initialVelocity * (1 - seconds(playTimeNanos))
        override fun getDurationNanos(initialValue: Float, initialVelocity: Float) = 1_000_000_000L
    }

    private class Pager(val end: Float) : ScrollScope {
        var offset = 0f
        override fun scrollBy(pixels: Float): Float {
            // Consumes at most what is left before end, so a return smaller than pixels marks the
            // edge.
            val consumed = minOf(pixels, end - offset)
            offset += consumed
            return consumed
        }
    }

    private fun fling(pager: Pager, target: Float, velocity: Float, frames: MutableList<Float>) =
        runBlocking { FlingAnimatorImpl(evenDecay).animateFling(pager, target, velocity) { frames.add(it) } }

    @Test
    fun aFlingStopsAtItsTargetOffset() {
        val frames = ArrayList<Float>()
        val pager = Pager(end = 10_000f)
        val result = fling(pager, target = 300f, velocity = 1_000f, frames)
        assertEquals(300f, pager.offset, 0.01f)
        assertEquals(300f, frames.sum(), 0.01f)
        // The result's floatValue is the distance left unconsumed, which is zero when the target
        // is reached.
        assertEquals(0f, result.floatValue!!, 0.01f)
    }

    @Test
    fun aFlingStopsAtTheEdgeWithTheRestLeft() {
        val pager = Pager(end = 120f)
        val result = fling(pager, target = 300f, velocity = 1_000f, ArrayList())
        assertEquals(120f, pager.offset, 0.01f)
        // The 300 px target minus the 120 px the edge allowed leaves 180, and the reported
        // animation value stops at 120.
        assertEquals(180f, result.floatValue!!, 0.01f)
        assertEquals(120f, result.animationSpec.value, 0.01f)
    }
}
