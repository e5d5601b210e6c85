/*
 * Builds a composable lambda that passes the trip's info and textColor to visibilityOf, sized to
 * the trip icon dimension.
 */
package app.ui.components2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.TripDetails
import app.theme.Dimens

fun TripDetailsContent(
    item: TripDetails,
    textColor: Float
): @Composable () -> Unit = {
    val info = item.info
    visibilityOf(Modifier.size(Dimens.tripIconSize), info, textColor = textColor)
}
