/*
 * Brings the dot list to the count that the current area and density call for, copies speed and
 * dot radius into the state, then publishes the result through the holder.
 */
package app.ui.semantics

import kotlin.math.roundToInt

class DotsAndLinesAnimationLambda(
    private val holder: ParticleStateHolder,
    private val speed: Float,
    private val dotRadius: Float,
    private val density: Float
) {
    fun invoke() {
        val state0 = holder.getState().copy(
            dotRadius = dotRadius,
            speed = speed
        )
        val size = state0.size
        // The integer area is divided by 10000 before density scales it: 1080×1920 gives 207,
        // times density 1.5 gives 310.5, rounded to 311; a zero size gives 0 and drops every dot.
        val targetCount = (size.width * size.height / 10000 * density).roundToInt()

        val newState = if (targetCount < state0.dots.size) {
            // Shuffling first removes a random subset rather than always the last dots.
            val dots = state0.dots.toMutableList().also { it.shuffle() }
            val newDots = dots.take(targetCount)
            state0.copy(dots = newDots)
        } else {
            val current = state0.dots
            val needed = targetCount - current.size

            val newDots = buildList {
                (0 until needed).forEach {
                    add(Dot.Factory.randomDot(size))
                }
            }

            state0.copy(dots = current + newDots)
        }

        holder.state.value = newState
    }
}
