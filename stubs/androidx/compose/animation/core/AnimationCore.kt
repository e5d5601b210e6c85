/*
 * Stand-in for Jetpack Compose's animation core (androidx.compose.animation.core): nothing moves
 * here, so an animated value is at its target at once, and an infinite transition stays at its
 * initial value.
 */
@file:Suppress("unused")

package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }
/**
 * These three easings are the identity here, unlike the library's cubic Bézier curves.
 */
val FastOutSlowInEasing = Easing { it }
val FastOutLinearInEasing = Easing { it }
val LinearOutSlowInEasing = Easing { it }

interface AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): AnimationSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): AnimationSpec<T> =
    object : AnimationSpec<T> {}

enum class RepeatMode { Restart, Reverse }

fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): AnimationSpec<T> =
    object : AnimationSpec<T> {}

fun <T> repeatable(iterations: Int, animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): AnimationSpec<T> =
    object : AnimationSpec<T> {}

fun <T> keyframes(init: Any.() -> Unit): AnimationSpec<T> = object : AnimationSpec<T> {}

/** The components of an animated value. */
abstract class AnimationVector

class AnimationVector1D(var value: Float) : AnimationVector()

/** A value that jumps to each target it is animated to. */
class Animatable<T, V>(initialValue: T) {
    var value: T by mutableStateOf(initialValue)
        private set
    var targetValue: T = initialValue
        private set
    val isRunning: Boolean get() = false

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null) {
        this.targetValue = targetValue
        value = targetValue
        // block runs once here, after the jump, whereas the library calls it on every animation
        // frame.
        block?.invoke(this)
    }

    suspend fun snapTo(targetValue: T) {
        this.targetValue = targetValue
        value = targetValue
    }

    suspend fun stop() {}
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable<Float, AnimationVector1D>(initialValue)

fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = 0.01f, label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> {
    val state = remember { mutableStateOf(targetValue) }
    // finishedListener is never called here, whereas the library calls it when the animation ends.
    state.value = targetValue
    return state
}

fun animateDpAsState(targetValue: androidx.compose.ui.unit.Dp, animationSpec: AnimationSpec<androidx.compose.ui.unit.Dp>? = null, label: String = "DpAnimation", finishedListener: ((androidx.compose.ui.unit.Dp) -> Unit)? = null): State<androidx.compose.ui.unit.Dp> {
    val state = remember { mutableStateOf(targetValue) }
    state.value = targetValue
    return state
}

class MutableTransitionState<S>(initialState: S) {
    var currentState: S by mutableStateOf(initialState)
        private set
    var targetState: S
        get() = currentState
        set(value) {
            // Setting the target changes currentState at once, whereas in the library currentState
            // only follows once a transition runs.
            currentState = value
        }
    val isIdle: Boolean get() = true
}

class InfiniteTransition internal constructor()

fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition = remember { InfiniteTransition() }

fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>, label: String = "FloatAnimation"): State<Float> =
    remember { mutableStateOf(initialValue) }

/** Where a running animation is: its value and its velocity, updated frame by frame. */
class AnimationState<T, V : AnimationVector>(var value: T, var velocity: T) {
    var isRunning: Boolean = false
}

/**
 * How a fling slows down: the value and velocity [playTimeNanos] after it started from
 * [initialValue] at [initialVelocity], and how long it runs.
 */
interface DecayAnimationSpec<T> {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: T, initialVelocity: T): T
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: T, initialVelocity: T): T
    fun getDurationNanos(initialValue: T, initialVelocity: T): Long
}
