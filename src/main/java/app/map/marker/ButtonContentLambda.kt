/*
 * Wraps drawMarkerContent for the given address marker model as a RowScope content lambda, for use
 * as a button's content.
 */
package app.map.marker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import mapmodels.AddressMapMarkerModel

internal fun buttonContentLambda(
    uiState: AddressMapMarkerModel
): @Composable RowScope.() -> Unit = {
    drawMarkerContent(uiState)
}
