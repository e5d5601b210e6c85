/*
 * Suspends while the scroll state animates to the horizontal position of borderCoordinates within
 * its parent, rounded to whole pixels; with no parent the target is 0.
 */
package app.booking.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt

suspend fun delayedMoveCoroutine(scrollState: ScrollState, borderCoordinates: LayoutCoordinates) {
    val offsetInRoot = borderCoordinates.parentLayoutCoordinates?.localPositionOf(borderCoordinates, Offset.Zero) ?: Offset.Zero
    scrollState.animateScrollTo(offsetInRoot.x.roundToInt())
}
