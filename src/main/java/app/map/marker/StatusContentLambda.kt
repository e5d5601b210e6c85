/*
 * Returns a content lambda that runs AnimatedContent on enabled, so toggling it animates the chip
 * between its status icon and a loading box.
 */
package app.map.marker

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import markerchip.MapMarkerChipModel

internal fun statusContentLambda(
    enabled: Boolean,
    state: MapMarkerChipModel
): @Composable () -> Unit = {
    AnimatedContent(
        targetState = enabled,
        label = "",
        content = animatedStatusContent(state = state)
    )
}
