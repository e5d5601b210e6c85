/*
 * Reports through onLoaded whether a lazy list has reached its end, by watching canScrollForward
 * in a snapshot flow; load suspends until its coroutine is cancelled.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal object HistoryPageEffect {
    suspend fun load(listState: LazyListState, onLoaded: (Boolean) -> Unit) {
        // snapshotFlow emits only when the value changes, so onLoaded runs once initially and then
        // on each change.
        snapshotFlow { !listState.canScrollForward }.collect(BooleanCollector(onLoaded))
    }

    class BooleanCollector(private val onLoaded: (Boolean) -> Unit) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onLoaded(value)
        }
    }
}
