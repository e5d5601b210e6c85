/*
 * Stand-ins for Jetpack Compose's animation core (androidx.compose.animation.core) under the short
 * names the compiled-form files use: tween (n_2.d), SpringSpec (L0_2), animateFloatAsState (h_2.b),
 * Animatable (d_2: c animateTo, e snapTo), AnimationVector1D (p_2), MutableTransitionState (V_2:
 * c its current state, d its target state, b whether it is running), AnimationState (o_2) and the
 * Float vector converter (O0_2.a_5). Nothing moves here: values are at their targets at once.
 */
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package y

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** tween. */
object n_2 {
    @JvmStatic
    fun d(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int): AnimationSpec<Any?> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis)
}

/** SpringSpec. */
class L0_2<T>(val dampingRatio: Number, val visibilityThreshold: T?, val defaults: Int) : AnimationSpec<T>

/** AnimationVector1D: [a] its one value. */
class p_2(val value: Float) {
    val a: Float get() = value
}

/** The vector converters: [a_5] Float's, to its vector and back. */
object O0_2 {
    @JvmField val a_5: Pair<(Float) -> p_2, (p_2) -> Float> = Pair({ value: Float -> p_2(value) }, { vector: p_2 -> vector.value })
}

/**
 * AnimationState: [i] its type converter, [j] its value, [k] its velocity, [l] the last frame's
 * time, [m] the time it finished, [n] whether it is running.
 */
class o_2<T, V>(
    @JvmField val i: Any,
    initialValue: T,
    @JvmField val k: V,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Boolean
) {
    @JvmField val j: MutableState<T> = mutableStateOf(initialValue)
}

/** Animatable: [c] animates to a target, [e] snaps to a value. */
open class d_2<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value

    suspend fun c(targetValue: T, animationSpec: Any?) {
        state.value = targetValue
    }

    suspend fun e(targetValue: T) {
        state.value = targetValue
    }
}

/** animateFloatAsState: [b] the state of the target value. */
object h_2 {
    @JvmStatic
    fun b(targetValue: Float, animationSpec: Any?, label: String?, finishedListener: Any?, composer: Composer, changed: Int, defaults: Int): State<Float> {
        var held = composer.rememberedValue()
        if (held !is MutableState<*>) {
            held = mutableStateOf(targetValue)
            composer.updateRememberedValue(held)
        }
        val state = held as MutableState<Float>
        state.value = targetValue
        return state
    }
}

/** MutableTransitionState: [c] its current state, [d] its target state, [b] whether it is running. */
class V_2<T>(initialState: T) {
    @JvmField val c: MutableState<T> = mutableStateOf(initialState)
    @JvmField val d: MutableState<T> = SettlingState(initialState, c)
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false)

    /** A target that the current state follows at once, as nothing animates here. */
    private class SettlingState<T>(initial: T, val current: MutableState<T>) : MutableState<T> {
        private val target = mutableStateOf(initial)
        override var value: T
            get() = target.value
            set(v) {
                target.value = v
                current.value = v
            }
    }
}
