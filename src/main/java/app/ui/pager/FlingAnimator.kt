/*
 * Contract for running a fling from a start value and velocity in a scroll scope, reporting each
 * frame.
 */
package app.ui.pager

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.animation.core.AnimationVector

public interface FlingAnimator<T, V : AnimationVector> {
    public suspend fun animateFling(scope: ScrollScope, initialValue: Float, initialVelocity: Float, onFrame: SnapAnimation.StepCallback): FloatSpecPair<T, V>
}
