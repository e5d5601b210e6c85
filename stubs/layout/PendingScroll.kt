/*
 * Stand-in for Jetpack Compose's Remeasurement (androidx.compose.ui.layout) under the short name
 * `app.pager.PagerStateAccessor` reads from the pager state: asks the layout to measure again.
 */
package layout

interface PendingScroll {
    fun remeasure()
}
