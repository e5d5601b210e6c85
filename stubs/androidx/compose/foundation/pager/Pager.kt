/*
 * Stand-in for Jetpack Compose's pager (androidx.compose.foundation.pager): the pager shows the
 * current page (nothing is swiped here); scrolling to a page makes it the current one.
 */
@file:Suppress("unused")

package androidx.compose.foundation.pager

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

open class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f, private val pageCountSupplier: () -> Int = { 0 }) {
    var currentPage: Int by mutableIntStateOf(currentPage)
        private set
    val pageCount: Int get() = pageCountSupplier()
    val settledPage: Int get() = currentPage
    val targetPage: Int get() = currentPage
    val currentPageOffsetFraction: Float get() = 0f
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

    inner class ScrollPosition {
        fun i(page: Int) {
            currentPage = page
        }
    }
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, initialPageOffsetFraction, pageCount) }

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
