/*
 * Holds a reusable composable lambda that draws the destination marker icon inside a Box shaped by
 * the caller's modifier.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.marker.drawIconFor as LocationPointIcon
import mapmodels.MarkerType as LocationPointType

object DestinationIconHolder {
    val destinationIcon: @Composable (Modifier) -> Unit = {
        Box(it) {
            LocationPointIcon(LocationPointType.DESTINATION)
        }
    }
}
