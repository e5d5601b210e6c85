package states

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** The state a fling starts from: [initialValue], moving at [initialVelocity] pixels a second. */
fun animationState(initialValue: Float, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(initialValue, initialVelocity)
