/*
 * Builds AnimatedVisibility content that prefers tripState and uses fallbackTrip only when
 * tripState holds null; with both null it draws nothing. Both states are read when the content
 * runs, so later changes to either recompose it. Every other argument goes to ItemCard unchanged.
 */
package app.ui.components2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import model.TripDetails

/** AnimatedVisibility content showing the current trip, or the fallback trip when there is none. */
fun AnimatedTripDetails(
    tripState: MutableState<TripDetails?>,
    fallbackTrip: MutableState<TripDetails?>,
    colorPalette: t0.f1_2,
    visible: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    elevation: Float,
    durationMillis: Long
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val trip = tripState.value ?: fallbackTrip.value
    if (trip != null) {
        ItemCard(item = trip, colorPalette = colorPalette, visible = visible, enabled = enabled,
            highlighted = highlighted, elevation = elevation, durationMillis = durationMillis)
    }
}
