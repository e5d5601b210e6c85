/*
 * Stand-in for Jetpack Compose's composition locals (androidx.compose.runtime): values provided
 * to a part of the composition and read with `current` or `Composer.consume`.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime

/** A value a part of the composition provides; read with [current]. */
abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    val current: T get() = currentComposer.consume(this)
}

abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value, true)
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value, false)
    /** Short name of [provides]. */
    fun b(value: T): ProvidedValue<T> = provides(value)
    fun c(value: T): ProvidedValue<T> = provides(value)
}

class StaticProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    ProvidableCompositionLocal<T>(defaultFactory)

class DynamicProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T> internal constructor(
    val compositionLocal: CompositionLocal<T>,
    val value: T,
    val canOverride: Boolean
)

/** The locals in force at a point of the composition. */
interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T
): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val c = currentComposer
    c.startProviders(values)
    content()
    c.endProviders()
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: () -> Unit) =
    CompositionLocalProvider(*arrayOf(value), content = content)

/** Compiled form: provides [values] to [content]. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    composer.startProviders(values)
    content.invoke(composer, 0)
    composer.endProviders()
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)
