package scroll

/** A pager as `app.pager.PagerStateAccessor` hands it on: its pages, and a snap to one of them. */
interface PagerAccess {
    val currentPage: Int
    val settledPage: Int
    val pageCount: Int

    /** The index of the last page laid out. */
    val currentPageIndex: Int

    /** Makes [page] the current one, [offset] pixels past its start. */
    fun snapToPage(page: Int, offset: Int)

    /** How far [page] is from the pager's start, in pixels. */
    fun getPageOffset(page: Int): Float
}
