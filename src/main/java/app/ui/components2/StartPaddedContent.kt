/*
 * Shows a cell model's title as a list cell, adding start padding to the caller's modifier and
 * taking the title color from the banner style's cell colors.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import app.coupon.model.BannerColors
import app.coupon.cell.CellModel

class StartPaddedContent(
    val model : CellModel,
    val style : BannerColors,
    val startPadding: Dp): @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        ListCell(
            modifier
                .padding(start = startPadding),
            model.title,
            style.cellColors.titleColor
        )
    }
}
