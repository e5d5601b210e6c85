package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerColors
import app.theme.AppTheme
import app.theme.Dimens

/**
 * The message banner's row: the icon, the text taking the room left (or splitrevel columns of
 * it), and the badge or end icon at the end.
 */
@Composable
internal fun ConstraintContainer(
    modifier: Modifier,
    icon: (@Composable () -> Unit)?,
    text: @Composable () -> Unit,
    depositview: (@Composable () -> Unit)?,
    padding: Dp,
    splitrevel: Int,
) {
    Row(modifier = modifier.padding(vertical = padding)) {
        icon?.invoke()
        Box(modifier = if (splitrevel > 0) Modifier.weight(splitrevel.toFloat()) else Modifier.weight(1f)) { text() }
        depositview?.invoke()
    }
}

/** The banner's icon, tinted with the banner's start icon colour. */
@Composable
internal fun richIcon(icon: IconModel?, rounded: Boolean, border: Boolean, shadow: Boolean, colors: BannerColors) =
    IconCell(Modifier, icon, colors.cellColors.startIconTint)

/** The banner's title and subtitle: the body lambda, padded as its end icon asks. */
@Composable
internal fun cellModel(
    model: CellModel,
    padding: Dp,
    colors: BannerColors,
    rounded: Boolean,
    firstColumn: Int,
    secondColumn: Int,
    titleFormat: TextStyle,
    subTitleFormat: TextStyle,
) = PairingSectionContent(model, padding, colors, rounded, firstColumn, secondColumn, titleFormat, subTitleFormat)(Modifier)

/** The free trial banner's status badge: a dot in the primary colour. */
@Composable
internal fun showStatusBadge(modifier: Modifier) =
    Box(modifier = modifier.size(Dimens.Dimen12).background(AppTheme.colors.primary, CircleShape))
