/*
 * Stand-in for Jetpack Compose's measured lazy layout item (LazyLayoutMeasuredItem) under the short
 * name `app.ui.pager.SdkUtils.getAxisOffset` reads: its position, an IntOffset packed as x in the
 * high 32 bits and y in the low.
 */
package lazylayout

interface MeasuredItem {
    fun offset(): Long
}
