/*
 * Stand-in for Jetpack Compose's remember and effects (androidx.compose.runtime): remembered
 * values held in the composition's slots, LaunchedEffect, DisposableEffect, SideEffect and the
 * state adapters (produceState, collectAsState, rememberUpdatedState).
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Remembers what [calculation] gives, at this call site, until [keys] change. */
private fun <T> rememberAt(site: Any, keys: Array<out Any?>, calculation: () -> T): T = sourceGroup(site) { c ->
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val old = c.rememberedValue()
    if (invalid || old === EmptyMarker) {
        val value = calculation()
        c.updateRememberedValue(value)
        value
    } else {
        old as T
    }
}

fun <T> remember(calculation: () -> T): T = rememberAt(calculation, emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberAt(calculation, arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberAt(calculation, arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberAt(calculation, arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberAt(calculation, keys, calculation)

/** A state that always holds the latest [newValue]. */
fun <T> rememberUpdatedState(newValue: T): State<T> {
    val state = rememberAt(RememberUpdatedSite, emptyArray()) { mutableStateOf(newValue) }
    state.value = newValue
    return state
}

private object RememberUpdatedSite

/** Compiled form of rememberUpdatedState. */
fun <T> rememberUpdatedState(newValue: T, composer: Composer, changed: Int): State<T> {
    var state = composer.rememberedValue()
    if (state === EmptyMarker) {
        state = mutableStateOf(newValue)
        composer.updateRememberedValue(state)
    }
    (state as MutableState<T>).value = newValue
    return state
}

/** Runs [task] in the composition's scope while the call stays, again when a key changes. */
internal class LaunchedEffectImpl(
    private val scope: CoroutineScope,
    private val task: suspend CoroutineScope.() -> Unit
) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = task)
    }
    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

internal fun launchedEffect(c: Composer, keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit) {
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val old = c.rememberedValue()
    if (invalid || old === EmptyMarker) {
        c.updateRememberedValue(LaunchedEffectImpl((c as ComposerImpl).composition.effectScope, block))
    }
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    sourceGroup(block) { launchedEffect(it, arrayOf(key1), block) }
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    sourceGroup(block) { launchedEffect(it, arrayOf(key1, key2), block) }
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    sourceGroup(block) { launchedEffect(it, arrayOf(key1, key2, key3), block) }
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    sourceGroup(block) { launchedEffect(it, keys, block) }

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun a() {
                onDisposeEffect()
            }
        }
}

typealias DisposableEffectResult = Z.Q_2

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }
    override fun onForgotten() {
        result?.a()
        result = null
    }
}

internal fun disposableEffect(c: Composer, keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val old = c.rememberedValue()
    if (invalid || old === EmptyMarker) c.updateRememberedValue(DisposableEffectImpl(effect))
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    sourceGroup(effect) { disposableEffect(it, arrayOf(key1), effect) }
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    sourceGroup(effect) { disposableEffect(it, arrayOf(key1, key2), effect) }
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    sourceGroup(effect) { disposableEffect(it, keys, effect) }

/** Runs [effect] after each pass that reaches it. */
fun SideEffect(effect: () -> Unit) {
    (currentComposer as ComposerImpl).composition.pendingSideEffects.add(effect)
}

/** A scope that lives as long as the call stays in the composition. */
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope =
    rememberAt(RememberScopeSite, emptyArray()) { (currentComposer as ComposerImpl).composition.effectScope }

/**
 * rememberCoroutineScope above hands back the composition's shared effect scope and never calls
 * getContext. In Compose the scope is built from that context and cancelled when the call leaves
 * the composition. Here it is cancelled only when the whole composition is disposed.
 */
private object RememberScopeSite

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope {
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            onDispose()
        }
    }
}

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = rememberAt(producer, emptyArray()) { mutableStateOf(initialValue) }
    sourceGroup(ProduceSite) { c ->
        launchedEffect(c, keys) { ProduceStateScopeImpl(state, coroutineContext).producer() }
    }
    return state
}

fun <T> produceState(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, *emptyArray<Any?>(), producer = producer)

fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, *arrayOf(key1), producer = producer)

private object ProduceSite

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    return produceState(initial, flow, context) {
        if (context == EmptyCoroutineContext) flow.collect { value = it }
        else withContext(context) { flow.collect { value = it } }
    }
}

/** Compiled form of collectAsState. */
fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
    collectFlow(flow, flow.value, composer)

/**
 * The compiled-form collectAsState passes no context down to here, so the flow is always collected
 * in the composition's effect scope. Compose's collectAsState collects within the given context
 * when one is supplied.
 */
internal fun <T> collectFlow(flow: Flow<T>, initial: T, composer: Composer): State<T> {
    var state = composer.rememberedValue()
    if (state === EmptyMarker) {
        state = mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    val s = state as MutableState<T>
    launchedEffect(composer, arrayOf(flow)) { flow.collect { s.value = it } }
    return s
}
