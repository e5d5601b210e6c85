package app.ui.pager

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.sign

object SnapAnimation {
    /** Told the distance each frame of a snap animation scrolled. */
    fun interface StepCallback {
        fun onStep(delta: Float)
    }

    /** One frame, in nanoseconds (60 frames a second). */
    const val FRAME_NANOS = 16_000_000L
}

/**
 * Flings [scope] from [state] as [spec] slows it down, frame by frame, at most [targetOffset]
 * pixels: stops there, when the decay ends or when the scroll stops short (an edge). Each frame's
 * scrolled distance goes to [onFrame]; the result holds the offset left to travel and the state
 * the fling ended in.
 */
internal suspend fun animateDecay(
    scope: ScrollScope,
    targetOffset: Float,
    state: AnimationState<Float, AnimationVector1D>,
    spec: DecayAnimationSpec<Float>,
    onFrame: SnapAnimation.StepCallback,
): FloatSpecPair<Float, AnimationVector1D> {
    val startValue = state.value
    val startVelocity = state.velocity
    val duration = spec.getDurationNanos(startValue, startVelocity)
    var travelled = 0f
    var playTime = 0L
    state.isRunning = true
    while (playTime < duration) {
        playTime = minOf(playTime + SnapAnimation.FRAME_NANOS, duration)
        var delta = spec.getValueFromNanos(playTime, startValue, startVelocity) - startValue - travelled
        val left = targetOffset - travelled
        val reachesTarget = targetOffset != 0f && abs(delta) >= abs(left) && sign(delta) == sign(left)
        if (reachesTarget) delta = left
        val consumed = scope.scrollBy(delta)
        onFrame.onStep(consumed)
        travelled += consumed
        state.value = startValue + travelled
        state.velocity = spec.getVelocityFromNanos(playTime, startValue, startVelocity)
        if (reachesTarget || abs(delta - consumed) > 0.5f) break
    }
    state.isRunning = false
    return FloatSpecPair(targetOffset - travelled, state)
}
