/*
 * Stand-in for Jetpack Compose's LiveData adapter (androidx.compose.runtime.livedata) under the
 * short name the compiled-form files call it by: a_2.a observeAsState(), a_2.b observeAsState(initial).
 */
@file:Suppress("unused", "ClassName")

package dc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

object a_2 {
    @JvmStatic
    fun <T> a(liveData: LiveData<T>, composer: Composer, changed: Int): State<T?> =
        androidx.compose.runtime.livedata.observeLiveData(liveData, liveData.value, composer)

    @JvmStatic
    fun <R, T : R> b(liveData: LiveData<T>, initial: R, composer: Composer, changed: Int): State<R> =
        androidx.compose.runtime.livedata.observeLiveData(liveData, initial, composer)
}

/** observeAsState under the name the source-form files import it by. */
object ObservedState {
    @JvmStatic
    fun <T> observeAsState(liveData: LiveData<T>): State<T?> =
        androidx.compose.runtime.livedata.observeLiveData(liveData, liveData.value, androidx.compose.runtime.currentComposer)
    @JvmStatic
    fun <R, T : R> observeAsState(liveData: LiveData<T>, initial: R): State<R> =
        androidx.compose.runtime.livedata.observeLiveData(liveData, initial, androidx.compose.runtime.currentComposer)
}
