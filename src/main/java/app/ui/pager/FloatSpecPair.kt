package app.ui.pager

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/**
 * Pairs a float value with an animation state.
 */
public class FloatSpecPair<T, V : AnimationVector>(public val floatValue: Float?, public val animationSpec: AnimationState<T, V>)
