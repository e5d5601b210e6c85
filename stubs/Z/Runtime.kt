/*
 * Stand-ins for Jetpack Compose's runtime classes (androidx.compose.runtime) under the short names
 * the compiled-form files use: the locals map (G0_2), SkippableUpdater (h1_2), invalidApplier
 * (j_2.g), the equality policies (C1_2, t0_2), EffectsKt (V_2), DisposableEffectResult (Q_2),
 * Saver (A1_2).
 */
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlinx.coroutines.CoroutineScope

/** The composition locals in force: provided values, else each local's default. */
class G0_2(internal val map: Map<CompositionLocal<*>, Any?>) : CompositionLocalMap {
    override fun <T> get(key: CompositionLocal<T>): T =
        if (map.containsKey(key)) map[key] as T else key.defaultFactory()
}

/** SkippableUpdater: the composer a node's materializer runs with. */
@JvmInline
value class h1_2(val composer: Composer)

object j_2 {
    /** invalidApplier. */
    @JvmStatic
    fun g(): Nothing = androidx.compose.runtime.invalidApplier()
}

/** StructuralEqualityPolicy: [a] its instance. */
object C1_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.StructuralEqualityPolicy
}

/** NeverEqualPolicy: [a] its instance. */
object t0_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.NeverEqualPolicy
}

/** DisposableEffectResult: [a] disposes (compiled form), by [dispose] (source form) unless overridden. */
interface Q_2 {
    fun a() = dispose()
    fun dispose() {}
}

/** EffectsKt: [b] DisposableEffect, [d] LaunchedEffect. */
object V_2 {
    @JvmStatic
    fun b(key1: Any?, effect: Function1<*, *>, composer: Composer) =
        androidx.compose.runtime.disposableEffect(composer, arrayOf(key1)) { (effect as Function1<DisposableEffectScope, Q_2>).invoke(this) }

    @JvmStatic
    fun d(composer: Composer, key1: Any?, block: suspend CoroutineScope.() -> Unit) =
        androidx.compose.runtime.launchedEffect(composer, arrayOf(key1), block)

    /** Source form, with the current composer. */
    @JvmStatic
    fun b(key1: Any?, effect: (DisposableEffectScope) -> Q_2) = b(key1, effect, androidx.compose.runtime.currentComposer)

    /** Source form, with the current composer. */
    @JvmStatic
    fun d(key1: Any?, block: suspend CoroutineScope.() -> Unit) = d(androidx.compose.runtime.currentComposer, key1, block)
}

/** The state of a transition's running flag. */
typealias B0_2 = androidx.compose.runtime.State<*>

/** Saver: how a value is saved and restored. */
open class A1_2<T, S>(val save: Any?, val restore: Any? = null)
