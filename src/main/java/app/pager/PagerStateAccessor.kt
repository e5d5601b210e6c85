/*
 * Exposes pager position and scrolling through the PagerAccess interface by reading and writing a
 * wrapped PagerState. Every member except toString casts pager to PagerState, so they work only
 * with an instance built through the primary constructor around a PagerState. The secondary
 * constructors store an AppSettings or a Field with kind 0 or 2.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import app.update.AppSettings
import java.lang.reflect.Field
import layout.PendingScroll
import paging.FormState
import scroll.PagerAccess

/**
 * Adapter: delegates pager usage to a [PagerState].
 * [kind] tells what [pager] holds: 0 a repository, 2 a [Field], otherwise the pager state.
 */
class PagerStateAccessor(private val pager: Any, private val kind: Int) : PagerAccess {

    constructor(applicationInfoRepository: AppSettings) : this(applicationInfoRepository, 0)

    constructor(field: Field) : this(field, 2)

    override val currentPage: Int
        get() = (pager as PagerState).e

    override val settledPage: Int
        get() = (pager as PagerState).d

    override val pageCount: Int
        get() = (pager as PagerState).m()

    /**
     * Takes the index of the last visible page; with no visible pages, last() throws
     * NoSuchElementException.
     */
    override val currentPageIndex: Int
        get() = (pager as PagerState).l().visiblePagesInfo.last().index

    override fun snapToPage(page: Int, offset: Int) {
        val state = pager as PagerState
        // The int offset becomes a fraction through state.o(): an offset of 50 over a value of 200
        // gives 0.25.
        val offsetFraction = offset.toFloat() / state.o()
        val scrollState = state.c
        scrollState.currentPage.setIntValue(page)
        scrollState.nearestRange.update(page)
        scrollState.offsetFraction.setFloatValue(offsetFraction)
        scrollState.lastKnownPageKey = null
        (state.w.value as PendingScroll?)?.remeasure()
    }

    override fun getPageOffset(page: Int): Float {
        val state = pager as PagerState
        val visiblePage = state.l().visiblePagesInfo.firstOrNull { it.index == page }
        return if (visiblePage == null) {
            // Page is not laid out: estimate from page size plus spacing
            val pagesAway = (page - state.j()).toFloat()
            val pageSize = state.n()
            // For example, page 5 with j() at 2, spacing 8 and n() at 100 gives 3 * 108 = 324,
            // minus k() times o().
            pagesAway * ((state.o.value as FormState).pageSpacing + pageSize) - state.k() * state.o()
        } else visiblePage.offset.toFloat()
    }

    override fun toString(): String = when (kind) {
        2 -> (pager as Field).toString()
        else -> super.toString()
    }
}
