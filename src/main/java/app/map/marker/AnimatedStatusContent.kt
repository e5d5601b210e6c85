/*
 * Builds the AnimatedContent lambda for a marker chip's status. A false target draws the ETA icon
 * for an ETA model or the icon for a prebooking model, and a true target shows a LoadingBox.
 */
package app.map.marker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui.components2.LoadingBox
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel
import markerchip.MapMarkerChipModel

internal fun animatedStatusContent(
    state: MapMarkerChipModel
): @Composable AnimatedContentScope.(Boolean) -> Unit = { targetState ->
    if (!targetState) {
        val currentState = state
        if (currentState is MapMarkerChipEtaModel) {
            drawEtaIcon(
                state = currentState,
            )
        } else {
            // Any other chip model type draws nothing in the false state.
            if (currentState is MapMarkerChipPrebookingModel) {
                drawIconFor(
                    state = currentState,
                )
            }
        }
    } else {
        LoadingBox()
    }
}
