package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel

/** The table cells under the name and parameter names their row composables call them by. */
object TableCells {
    @Composable
    fun SimpleCell(modifier: Modifier = Modifier, cellModel: CellModel, colors: SimpleCellColors = cellColors()) =
        app.ui.components2.SimpleCell(modifier = modifier, cellModel = cellModel, cellColors = colors)

    @Composable
    fun IconCell(modifier: Modifier, icon: IconModel?, iconTint: Color) =
        app.ui.components2.IconCell(modifier, icon, iconTint)
}

/** A model's icon in the given tint, as the banner's trailing slot calls it: an icon cell. */
@Composable
fun Icon(modifier: Modifier = Modifier, iconModel: IconModel, tintColor: Color) = IconCell(modifier, iconModel, tintColor)
