package app.prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

// Scrolls the edit form so that the field at the given coordinates comes into view
internal fun scrollToField(
    scrollState: ScrollState,
    coordinates: LayoutCoordinates
): suspend CoroutineScope.() -> Unit = {
    val position = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
    scrollState.animateScrollTo(position.y.roundToInt())
}
