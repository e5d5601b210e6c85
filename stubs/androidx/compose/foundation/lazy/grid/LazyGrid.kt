/*
 * Stand-in for Jetpack Compose's lazy grids (androidx.compose.foundation.lazy.grid): every item is
 * composed, in order, under a node named for the grid (cells are not laid out here).
 */
@file:Suppress("unused")

package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.emitLazyList
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface GridCells {
    class Fixed(val count: Int) : GridCells
    class Adaptive(val minSize: androidx.compose.ui.unit.Dp) : GridCells
}

typealias LazyGridItemScope = LazyItemScope

/** A grid's block declares its items as a list's does. */
class LazyGridScope internal constructor(internal val list: LazyListScope) {
    fun item(key: Any? = null, content: LazyGridItemScope.() -> Unit) = list.item(key, null, content)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: LazyGridItemScope.(index: Int) -> Unit) =
        list.items(count, key, { null }, itemContent)
}

inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, crossinline itemContent: LazyGridItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null) { itemContent(items[it]) }

fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: Any? = null,
    contentPadding: androidx.compose.foundation.layout.PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Any? = null,
    horizontalArrangement: Any? = null,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) = emitLazyList(currentComposer, "LazyVerticalGrid", modifier) { LazyGridScope(it).content() }
