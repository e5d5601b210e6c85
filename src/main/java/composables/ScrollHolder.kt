package composables

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's scroll state, held for a scroll to one of its items (`MarkerBitmapHandler`'s second kind). */
class ScrollHolder(@JvmField val state: LazyListState)
