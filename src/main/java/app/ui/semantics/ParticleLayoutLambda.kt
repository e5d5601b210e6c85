/*
 * On a size change, stores the new size, then re-counts the dots for it using the stored speed and
 * radius.
 */
package app.ui.semantics

import androidx.compose.ui.unit.IntSize

class ParticleLayoutLambda(private val holder: ParticleStateHolder, private val density: Float) {
    fun invoke(size: IntSize) {
        holder.state.value = holder.getState().copy(size = size)
        val state = holder.getState()
        DotsAndLinesAnimationLambda(holder, state.speed, state.dotRadius, density).invoke()
    }
}
