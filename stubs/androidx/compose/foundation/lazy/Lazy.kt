/*
 * Stand-in for Jetpack Compose's lazy lists (androidx.compose.foundation.lazy): the list's block
 * declares its items, and every item is composed (nothing is off screen here), each in a group
 * keyed by its key or index, under a node named for the list.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

interface LazyItemScope {
    /**
     * These return the modifier unchanged, so items get none of Compose's parent-relative sizing
     * or placement animation.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItemPlacement(animationSpec: Any? = null): Modifier = this
    fun Modifier.animateItem(): Modifier = this
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null }, itemContent: LazyItemScope.(index: Int) -> Unit)
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) = item(key, contentType, content)
}

/** One declared item: its key and what composes it. */
internal class LazyItem(val key: Any?, val compose: (Composer) -> Unit)

internal object LazyItemScopeImpl : F.c_2

/** Collects the items a list block declares. */
internal class LazyListScopeImpl : lists.ListScope {
    val items = ArrayList<LazyItem>()

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        items.add(LazyItem(key) { LazyItemScopeImpl.content() })
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: LazyItemScope.(index: Int) -> Unit) {
        for (i in 0 until count) items.add(LazyItem(key?.invoke(i)) { LazyItemScopeImpl.itemContent(i) })
    }

    override fun b(key: Any?, contentType: Any?, content: Function3<F.c_2, Composer, Int, Unit>) {
        items.add(LazyItem(key) { content.invoke(LazyItemScopeImpl, it, 0) })
    }

    override fun d(count: Int, key: Function1<Int, Any>?, contentType: Function1<Int, Any?>?, itemContent: Function4<F.c_2, Int, Composer, Int, Unit>) {
        for (i in 0 until count) items.add(LazyItem(key?.invoke(i)) { itemContent.invoke(LazyItemScopeImpl, i, it, 0) })
    }
}

/** Emits the list node and composes every item [content] declares. */
fun emitLazyList(composer: Composer, kind: String, modifier: Modifier, content: (F.C_2) -> Unit) {
    val scope = LazyListScopeImpl()
    content(scope)
    emitLayout(composer, modifier, null, kind) {
        // Every declared item is composed at once, unlike Compose, which composes only the items
        // in view.
        scope.items.forEachIndexed { index, item ->
            composer.startMovableGroup(0x1a2b, item.key ?: index)
            item.compose(composer)
            composer.endMovableGroup()
        }
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.items(
    items: Array<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: LazyItemScope.(index: Int, item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { i: Int -> contentType(i, items[i]) }) {
    itemContent(it, items[it])
}

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
    /**
     * These three are always false here; in Compose they report an ongoing scroll and whether
     * content lies ahead or behind.
     */
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    /**
     * Both scroll calls set the index at once, without animation, and ignore scrollOffset, so
     * firstVisibleItemScrollOffset keeps its initial value.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
    }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
    }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/**
 * The state, padding, reverseLayout, arrangement, alignment and fling arguments are ignored here;
 * only the modifier and the items reach the node.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) = emitLazyList(currentComposer, "LazyColumn", modifier) { it.content() }

fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) = emitLazyList(currentComposer, "LazyRow", modifier) { it.content() }
