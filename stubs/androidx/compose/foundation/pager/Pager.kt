/*
 * Stand-in for Jetpack Compose's pager (androidx.compose.foundation.pager): the pager shows the
 * current page (nothing is swiped here); scrolling to a page makes it the current one.
 */
@file:Suppress("unused")

package androidx.compose.foundation.pager

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

open class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f, private val pageCountSupplier: () -> Int = { 0 }) {
    private val currentPageState = mutableIntStateOf(currentPage)
    private val offsetFractionState = mutableFloatStateOf(0f)
    var currentPage: Int by currentPageState
        private set
    val pageCount: Int get() = pageCountSupplier()
    val settledPage: Int get() = currentPage
    val targetPage: Int get() = currentPage
    /** 0 until a snap to a page sets it (`app.pager.PagerStateAccessor`). */
    val currentPageOffsetFraction: Float get() = offsetFractionState.floatValue

    /** What is laid out: the current page alone, at offset 0 (nothing is measured here, so pages have no size). */
    val layoutInfo: PagerLayoutInfo
        get() = PagerLayoutInfo(if (pageCount > 0) listOf(PageInfo(currentPage, 0)) else emptyList(), 0, 0)
    val isScrollInProgress: Boolean get() = false

    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        currentPage = page.coerceIn(0, maxOf(0, pageCount - 1))
    }

    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) = scrollToPage(page)

    // Compiled-form members a scroll by an offset reads (`PagerScrollLambda`): the page's size with
    // its spacing (0: nothing is laid out here), the current page, a page kept in range, and the
    // scroll position, which makes a requested page the current one.
    fun o(): Int = 0

    fun j(): Int = currentPage

    fun i(page: Int): Int = page.coerceIn(0, maxOf(0, pageCount - 1))

    val r: ScrollPosition = ScrollPosition()

    // Compiled-form members `app.pager.PagerStateAccessor` reads: the current and settled page, the
    // page count, the layout info (as a function and as a state), the page size, the offset fraction,
    // the scroll position again, and the remeasurement (null: nothing is laid out here).
    val e: Int get() = currentPage
    val d: Int get() = settledPage
    fun m(): Int = pageCount
    fun l(): PagerLayoutInfo = layoutInfo
    fun n(): Int = layoutInfo.pageSize
    fun k(): Float = currentPageOffsetFraction
    val o: State<PagerLayoutInfo> = derivedStateOf { layoutInfo }
    val c: ScrollPosition get() = r
    val w: MutableState<Any?> = mutableStateOf(null)

    inner class ScrollPosition {
        fun i(page: Int) {
            this@PagerState.currentPage = page
        }

        /** The current page and its offset fraction, set in compiled form. */
        val currentPage = IntSetter(currentPageState)
        val offsetFraction = FloatSetter(offsetFractionState)
        /** The pages kept around the current one, moved with it. */
        val nearestRange = NearestRange()
        /** The key of the page last seen current (nothing here finds a page by it). */
        var lastKnownPageKey: Any? = null
    }

    class IntSetter(private val state: MutableIntState) {
        fun setIntValue(value: Int) {
            state.intValue = value
        }
    }

    class FloatSetter(private val state: MutableFloatState) {
        fun setFloatValue(value: Float) {
            state.floatValue = value
        }
    }

    class NearestRange {
        var page = 0
            private set

        fun update(page: Int) {
            this.page = page
        }
    }
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, initialPageOffsetFraction, pageCount) }

/** A laid-out page: its index and its offset from the pager's start. */
class PageInfo(val index: Int, val offset: Int)

/** What the pager laid out: the visible pages, each page's size and the spacing between pages. */
class PagerLayoutInfo(val visiblePagesInfo: List<PageInfo>, val pageSize: Int, val pageSpacing: Int)

interface PagerScope

internal object PagerScopeImpl : PagerScope

fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: androidx.compose.foundation.layout.PaddingValues? = null,
    pageSize: Any? = null,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f),
    verticalAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: Any? = null,
    pageContent: PagerScope.(page: Int) -> Unit
) {
    val c = currentComposer
    emitLayout(c, modifier, null, "Pager") {
        if (state.pageCount > 0) {
            val page = state.currentPage
            c.startMovableGroup(0x3a7e, key?.invoke(page) ?: page)
            PagerScopeImpl.pageContent(page)
            c.endMovableGroup()
        }
    }
}
