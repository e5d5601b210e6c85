/*
 * A composable function object that draws a banner's text cell through SimpleCell. Its padding
 * depends on whether the cell has an end icon, and a highlighted flag centres its content and
 * text.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.coupon.cell.CellModel
import app.coupon.model.BannerColors

class PairingSectionContent(
    private val cellModel: CellModel,
    private val startPadding: Dp,
    private val colors: BannerColors,
    private val highlighted: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val titleStyle: TextStyle,
    private val subtitleStyle: TextStyle,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(
        modifier: Modifier,
    ) {
        // With no end icon, the start side gets the caller's startPadding and the end side gets
        // the dimension resource. With an end icon, both sides get that resource. Either way the
        // padding sits outside the caller's modifier.
        val cellModifier = if (cellModel.endIcon == null) {
            Modifier
                .padding(start = startPadding, end = dimensionResource(2131100473))
                .then(modifier)
        } else {
            Modifier
                .padding(horizontal = dimensionResource(2131100473))
                .then(modifier)
        }
        SimpleCell(
            modifier = cellModifier,
            cellModel = cellModel,
            cellColors = colors.cellColors,
            horizontalAlignment = if (highlighted) Alignment.CenterHorizontally else null,
            textAlign = if (highlighted) TextAlign.Center else null,
            titleMaxLines = maxLines,
            subtitleMaxLines = minLines,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
        )
    }
}
