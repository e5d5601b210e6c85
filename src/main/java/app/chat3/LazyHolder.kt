package app.chat3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Holds a [MutableStateFlow] whose value may not be set yet.
 * [getOrFetch] returns the current value, or suspends until the first non-null value arrives.
 */
internal class LazyHolder<T : Any>(var source: Any) {

    /**
     * The cast is unchecked, so a source that is not a MutableStateFlow fails here with
     * ClassCastException at call time.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrFetch(): T {
        val state = source as MutableStateFlow<T?>
        val snapshot: T? = state.value
        // Reading value first avoids collecting when already set; otherwise suspends until a
        // non-null value is emitted.
        return snapshot ?: state.filterNotNull().first()
    }

}
