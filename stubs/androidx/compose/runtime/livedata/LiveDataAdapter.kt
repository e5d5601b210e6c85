/*
 * Stand-in for Jetpack Compose's LiveData adapter (androidx.compose.runtime.livedata): the state
 * follows the live data while the call stays in the composition, observed through the
 * composition's lifecycle owner.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] into [state] while remembered. */
private class LiveDataObservation<T>(val liveData: LiveData<T>, val owner: LifecycleOwner?, val state: MutableState<T>) :
    RememberObserver, Observer<T> {
    override fun onChanged(value: T) {
        state.value = value
    }

    override fun onRemembered() {
        if (owner != null) liveData.observe(owner, this) else liveData.observeForever(this)
    }

    override fun onForgotten() {
        liveData.removeObserver(this)
    }
}

/** Compiled form: the state of [liveData], [initial] until it has a value. */
fun <R, T : R> observeLiveData(liveData: LiveData<T>, initial: R, composer: Composer): State<R> {
    composer.startReplaceableGroup(0x11ae)
    val owner = composer.consume(LocalLifecycleOwner)
    var observation = composer.rememberedValue()
    if (observation !is LiveDataObservation<*> || observation.liveData !== liveData || observation.owner !== owner) {
        val start: R = if (liveData.isInitialized) liveData.value as R else initial
        observation = LiveDataObservation(liveData as LiveData<R>, owner, mutableStateOf(start))
        composer.updateRememberedValue(observation)
    }
    composer.endReplaceableGroup()
    return (observation as LiveDataObservation<R>).state
}

fun <T> LiveData<T>.observeAsState(): State<T?> = observeLiveData(this, value, currentComposer)
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> = observeLiveData(this, initial, currentComposer)
