/*
 * Draws one address list item with Jetpack Compose: a detail block at the top, then the pickup
 * cell, a route decoration and the destination cell. AddressInfoListItem stacks RenderDetailRow,
 * an optional gap and RenderTextSections in one column. RenderDetailRow builds up to two rows from
 * time, label, date, subLabel, status and isInProgress. It matches BookingStatus ordinals against
 * the same table that renderIconLabel uses, so it swaps the time for a badge only when
 * renderIconLabel will draw one. The second renderIconLabel overload is a separate slot row that
 * lays out three caller-drawn pieces.
 */
@file:JvmName("ListItemView")

package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppTheme
import app.booking.domain.BookingStatus2 as BookingStatus
import spacing.Gap
import app.booking.domain.isTerminalState
import app.coupon.cell.CellModel
import app.coupon.model.AddressInfoCellModel
import app.history.ui.IconSpecAlert
import app.history.ui.IconSpecCheck
import app.history.ui.IconSpecDefault
import app.history.ui.IconSpecError
import app.history.ui.IconSpecInfo
import app.history.ui.IconSpecWarning
import app.history.ui.TextStyleSpec
import app.theme.Dimens
import app.theme.TypographyPresets as PassengerAppTypography
import app.theme.PassengerTheme

@Composable
fun AddressInfoListItem(
    modifier: Modifier,
    item: AddressInfoCellModel
) {
    Column(modifier) {
        RenderDetailRow(item)
        // These checks repeat the two row conditions inside RenderDetailRow. The gap appears only
        // when that block drew at least one row, so an item with no time, label, date or subLabel
        // starts straight at the pickup cell.
        if (!item.time.isNullOrEmpty() || item.label.isNotEmpty() ||
            !item.date.isNullOrEmpty() || !item.subLabel.isNullOrEmpty()
        ) {
            Gap(Modifier.padding(vertical = Dimens.itemSpacing))
        }
        RenderTextSections(item)
    }
}

@Composable
fun RenderTextSections(address: AddressInfoCellModel) {
    // The destination is read once here and drives three checks: the closing gap, whether a route
    // is drawn, and the destination cell.
    val destination = address.destination
    if (address.pickup != null) {
        SimpleCell(
            cellModel = CellModel(title = stringResource(2131951978).uppercase(), subtitle = address.pickup),
            titleStyle = PassengerAppTypography.defaultTypography.caption1,
            subtitleStyle = PassengerAppTypography.compactTypography.bodyText
        )
        // A pickup with no destination ends with a contentPadding gap, because no route decoration
        // follows to space the block.
        if (destination == null) {
            Gap(Modifier.size(Dimens.contentPadding))
        }
    }
    // A route is drawn only when both ends exist. Vias are shown as boxed rows with markers; with
    // no vias, an arrow and a divider are drawn instead.
    if (address.pickup != null && destination != null) {
        val color = MaterialTheme.colors.h()
        if (address.vias.isNotEmpty()) {
            Column(
                Modifier
                    .padding(top = Dimens.sectionSpacing)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
            ) {
                // Each via gets its own ConstraintLayout row, including duplicate via strings, and
                // every row uses the same title resource.
                address.vias.forEach { via ->
                    ConstraintLayout {
                        val (markers, viaBox) = createRefs()
                        // The marker spacer and the via box are tied to each other through their
                        // refs. Both carry the same bottom padding, so the drawn markers stop
                        // where the box stops.
                        Spacer(
                            Modifier
                                .constrainAs(markers, ConstrainSpreadEnd(viaBox))
                                .padding(bottom = Dimens.sectionSpacing)
                                .drawBehind(DrawSpreadMarkers(color))
                        )
                        Column(
                            Modifier
                                .constrainAs(viaBox, ConstrainPreferWrapEnd(markers))
                                .padding(bottom = Dimens.sectionSpacing)
                                .background(PassengerTheme.colors.surfaceVariant, RoundedCornerShape(6.dp))
                        ) {
                            SimpleCell(
                                modifier = Modifier.padding(Dimens.contentPadding).fillMaxWidth(),
                                cellModel = CellModel(title = stringResource(2131953264), subtitle = via)
                            )
                        }
                    }
                }
            }
        } else {
            // With no vias, an arrow spacer and a divider are constrained against each other in a
            // single row.
            ConstraintLayout(Modifier.padding(vertical = Dimens.sectionSpacing)) {
                val (arrow, divider) = createRefs()
                Spacer(
                    Modifier
                        .constrainAs(arrow, ConstrainSpreadStart(divider))
                        .drawBehind(DrawSpreadArrow(color))
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = Dimens.sectionSpacing)
                        .constrainAs(divider, ConstrainPreferWrapStart(arrow)),
                    color = PassengerTheme.colors.divider
                )
            }
        }
    }
    // This does not depend on pickup, so an item with only a destination shows that cell and no
    // route.
    if (destination != null) {
        SimpleCell(
            cellModel = CellModel(title = stringResource(2131951975).uppercase(), subtitle = address.destination),
            titleStyle = PassengerAppTypography.defaultTypography.caption1,
            subtitleStyle = PassengerAppTypography.compactTypography.bodyText
        )
    }
}

@Composable
fun RenderDetailRow(address: AddressInfoCellModel) {
    Column(Modifier.fillMaxWidth()) {
        val status = address.status
        // The first row needs a time or a label. label is a non-null String, so only its emptiness
        // is checked.
        if (!address.time.isNullOrEmpty() || address.label.isNotEmpty()) {
            // A badge takes the place of the time for non-terminal statuses that have a style
            val showBadge = if (!status.isTerminalState()) {
                // Matching is on ordinal, so reordering BookingStatus2 changes which statuses get
                // a badge. For example, ordinal 3 maps to null and the time is shown, while
                // ordinal 4 maps to the alert style and the badge replaces the time. This table
                // must stay identical to the one in renderIconLabel.
                val styleSpec: TextStyleSpec? = when (status.ordinal) {
                    2 -> IconSpecError.INSTANCE
                    4, 5 -> IconSpecAlert.INSTANCE
                    6 -> IconSpecInfo.INSTANCE
                    7 -> IconSpecDefault.INSTANCE
                    8 -> IconSpecCheck.INSTANCE
                    9 -> IconSpecWarning.INSTANCE
                    11 -> IconSpecCheck.INSTANCE
                    else -> null
                }
                styleSpec != null
            } else {
                false
            }
            Row(Modifier.fillMaxWidth()) {
                if (!showBadge) {
                    // Time
                    Text(
                        text = address.time ?: "",
                        modifier = Modifier.align(Alignment.Bottom),
                        color = Color(MaterialTheme.colors.h()),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = PassengerAppTypography.compactTypography.subHead
                    )
                } else {
                    renderIconLabel(
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp),
                        iconSpec = address.status
                    )
                }
                // label
                if (address.label.isNotEmpty()) {
                    // weight(1f) gives the label all the width left after the time or badge.
                    // TextAlign.End then pins it to the right edge as one ellipsized line.
                    Text(
                        text = address.label,
                        modifier = Modifier.weight(1f).align(Alignment.Bottom),
                        color = PassengerTheme.colors.textSecondary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = PassengerAppTypography.compactTypography.subHead
                    )
                }
            }
        }
        val subLabel = address.subLabel
        // The second row appears when there is a date or a subLabel, even when neither the first
        // row nor a trailing item will be drawn.
        if (!address.date.isNullOrEmpty() || !subLabel.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Gap(Modifier.size(2.dp))
                // Date
                Text(
                    text = address.date ?: "",
                    modifier = Modifier.weight(0.75f),
                    color = PassengerTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = PassengerAppTypography.compactTypography.bodyText
                )
                // Only one trailing item is drawn, in this priority: the placeholder first, then
                // the terminal-status badge, then the subLabel. isInProgress is a nullable
                // Boolean, so null counts as false. A terminal status whose ordinal is not in the
                // table draws nothing, and the subLabel stays hidden. Date and subLabel split the
                // width 0.75 to 0.25. The placeholder and the badge have no weight, so next to
                // them the date takes all the width that remains.
                if (address.isInProgress == true) {
                    RenderPlaceholder()
                } else if (status.isTerminalState()) {
                    renderIconLabel(
                        modifier = Modifier,
                        alignment = Alignment.End,
                        iconSpec = address.status
                    )
                } else if (subLabel != null && subLabel.isNotEmpty()) {
                    Text(
                        text = subLabel,
                        modifier = Modifier.weight(0.25f),
                        color = PassengerTheme.colors.textTertiary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = PassengerAppTypography.defaultTypography.caption2
                    )
                }
            }
        }
    }
}

@Composable
fun RenderPlaceholder() {
    // The padding comes after the border in the modifier chain, so it sits inside the accent
    // outline around the text.
    Text(
        modifier = Modifier
            .border(1.dp, AppTheme.colors.accent, AppTheme.shapes.small)
            .padding(Dimens.itemSpacing),
        text = stringResource(2131952409),
        color = AppTheme.colors.accent,
        style = AppTheme.typography.compactTypography.label
    )
}

@Composable
fun renderIconLabel(
    modifier: Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    iconSpec: BookingStatus
) {
    // Badge style for the statuses that have one
    val styleSpec: TextStyleSpec? = when (iconSpec.ordinal) {
        2 -> IconSpecError.INSTANCE
        4, 5 -> IconSpecAlert.INSTANCE
        6 -> IconSpecInfo.INSTANCE
        7 -> IconSpecDefault.INSTANCE
        8 -> IconSpecCheck.INSTANCE
        9 -> IconSpecWarning.INSTANCE
        11 -> IconSpecCheck.INSTANCE
        else -> null
    }

    if (styleSpec == null) return

    Column(
        modifier = modifier,
        horizontalAlignment = alignment
    ) {
        // The border and the text share styleSpec.symbol(). styleSpec.modifier is chained after
        // the border, so whatever it adds is applied inside the outline.
        Text(
            modifier = Modifier
                .border(1.dp, styleSpec.symbol(), PassengerTheme.cornerShapes.small)
                .then(styleSpec.modifier),
            text = styleSpec.number(),
            color = styleSpec.symbol(),
            maxLines = 1,
            style = styleSpec.style()
        )
    }
}

/**
 * One row of an icon, a label that takes the room left, and a message at the end, each drawn by
 * its caller with the modifier given.
 */
@Composable
fun renderIconLabel(
    icon: @Composable (Modifier) -> Unit,
    label: @Composable (Modifier) -> Unit,
    message: @Composable (Modifier) -> Unit,
) {
    // The icon and the message keep their natural widths. The label's weight gives it whatever
    // width is left between them.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        icon(Modifier)
        label(Modifier.weight(1f))
        message(Modifier)
    }
}
