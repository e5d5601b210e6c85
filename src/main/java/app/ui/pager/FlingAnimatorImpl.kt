/*
 * Runs a fling as a decay animation with the supplied DecayAnimationSpec. It starts a fresh
 * animation state at 0 with the given velocity and passes initialValue to animateDecay separately,
 * returning its value-and-state pair.
 */
package app.ui.pager

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import states.animationState

public class FlingAnimatorImpl(public val springSpec: DecayAnimationSpec<Float>) : FlingAnimator<Float, AnimationVector1D> {
    override suspend fun animateFling(scope: ScrollScope, initialValue: Float, initialVelocity: Float, onFrame: SnapAnimation.StepCallback): FloatSpecPair<Float, AnimationVector1D> {
        return animateDecay(
            scope,
            initialValue,
            animationState(0f, initialVelocity),
            springSpec,
            onFrame,
        )
    }
}
