@file:JvmName("ItemCardComposables")

package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coupon.cell.CellModel
import ui.offer.OfferCellModel as ItemCardModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.BadgeIcon
import app.ui.components2.SimpleCell as CellText
import app.ui.components2.SimpleCellColors
import app.ui.components2.TableCell
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder

@Composable
fun ItemCard(
    modifier: Modifier,
    model: ItemCardModel,
    colors: SimpleCellColors,
    minHeight: Dp? = null,
    trailingContent: @Composable (Modifier) -> Unit,
) {
    // The leading icon is only shown when the model provides a placeholder drawable.
    val placeholderRes = model.fallbackIcon
    // With no placeholder drawable the cell gets no leading slot at all, even if an icon URL is
    // set.
    val leadingContent: (@Composable (Modifier) -> Unit)? = if (placeholderRes == null) {
        null
    } else {
        {
            val context = LocalContext.current
            val density = LocalDensity.current
            val iconUrl = model.iconUrl
            // Keying on the URL drops the previous image state when the URL changes, so an old
            // icon is not shown for a new item.
            key(iconUrl) {
                val request = remember(iconUrl) {
                    // Pixel size is computed from the icon's dp size under the current density and
                    // truncated to Int, so the loaded bitmap matches the drawn box; e.g. a 40dp
                    // width at density 2.5 gives 100px.
                    val widthPx = with(density) { Dimens.itemIconWidth.toPx() }.toInt()
                    val heightPx = with(density) { Dimens.itemIconHeight.toPx() }.toInt()
                    // The URL serves as both memory and disk cache key, so the same URL shares one
                    // cached entry regardless of request size; the placeholder drawable also
                    // stands in on load failure.
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .size(widthPx, heightPx)
                        .crossfade(true)
                        .memoryCacheKey(iconUrl)
                        .diskCacheKey(iconUrl)
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .build()
                }
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = it.then(
                        Modifier
                            .width(Dimens.itemIconWidth)
                            .height(Dimens.itemIconHeight)
                            .padding(start = 4.dp)
                    ),
                    alignment = Alignment.Center,
                )
            }
        }
    }

    val onItemClick = model.onOfferItemSelected
    val onCellClick: (() -> Unit)? = if (onItemClick == null) {
        null
    } else {
        // Remembered on both the callback and the model, so a new model or a new handler rebuilds
        // the action while recompositions with equal inputs reuse the same instance.
        remember(onItemClick, model) { { onItemClick(model.id) } }
    }

    TableCell(
        modifier = if (minHeight != null) modifier.heightIn(min = minHeight) else modifier,
        startContent = leadingContent,
        middleContent = {
            var cellColors = colors
            if (model.isBookingFeeApplied) {
                // Unavailable items keep background, subtitle and icon colours and only swap the
                // title colour to the disabled text colour.
                cellColors = SimpleCellColors(
                    PassengerTheme.colors.textDisabled,
                    cellColors.subtitleColor,
                    cellColors.startIconTint,
                    cellColors.endIconTint,
                )
            }
            val subtitle = if (model.isBookingFeeApplied) {
                // When unavailable, this fixed string replaces any subtitle or caption from the
                // model.
                stringResource(2131951719)
            } else if (model.seats.isNotEmpty() && model.eta.isNotEmpty()) {
                // With both caption and subtitle present they are combined through a format
                // resource; with only one present it is shown as is, and with neither the cell has
                // no subtitle.
                stringResource(2131952246, model.eta, model.seats)
            } else if (model.seats.isNotEmpty()) {
                model.seats
            } else if (model.eta.isNotEmpty()) {
                model.eta
            } else {
                null
            }
            CellText(
                Modifier.padding(horizontal = dimensionResource(2131100473)).then(it),
                CellModel(title = model.name, subtitle = subtitle),
                cellColors,
                subtitleDecoration = if (model.isBookingFeeApplied) TextDecoration.LineThrough else null,
            )
        },
        endContent = trailingContent,
        onClick = onCellClick,
    )
}

@Composable
fun BadgeItemCard(modifier: Modifier = Modifier, model: ItemCardModel) {
    val context = LocalContext.current
    // Semantics are rebuilt only when the model or context changes.
    val semantics = remember(model, context) { SemanticsLambda(model, context) }
    ItemCard(
        modifier.then(Modifier.semantics(mergeDescendants = false) { semantics.invoke(this) }),
        model,
        SimpleCellColors(PassengerTheme.colors.textPrimary, PassengerTheme.colors.textPrimary),
        trailingContent = { BadgeIcon(it, model, currentComposer, 0) },
    )
}

@Composable
fun ValueItemCard(
    modifier: Modifier = Modifier,
    model: ItemCardModel,
    colors: SimpleCellColors? = null,
    minHeight: Dp? = null,
) {
    // Without explicit colours the card falls back to primary background and primary text.
    val cellColors = colors
        ?: SimpleCellColors(PassengerTheme.colors.textPrimary, PassengerTheme.colors.textPrimary)
    val context = LocalContext.current
    val semantics = remember(model, context) { ContextSemanticsLambda(model, context) }
    ItemCard(
        modifier.then(Modifier.semantics(mergeDescendants = true) { semantics.invoke(this) }),
        model,
        cellColors,
        minHeight,
    ) {
        CellText(
            it,
            CellModel(title = model.fare, subtitle = model.discountedFare),
            cellColors,
            horizontalAlignment = Alignment.End,
            textAlign = TextAlign.End,
        )
    }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun SimpleItemCard(modifier: Modifier, model: ItemCardModel) {
    val context = LocalContext.current
    val semantics = remember(model, context) { ContextSemanticsLambdaAlt(model, context) }
    // The passed modifier is not applied; the card always starts from an empty Modifier.
    ItemCard(
        Modifier.semantics(mergeDescendants = false) { semantics.invoke(this) },
        model,
        SimpleCellColors(PassengerTheme.colors.textPrimary, PassengerTheme.colors.textPrimary),
        trailingContent = { },
    )
}
