/*
 * Draws an address card from a flight model in two variants. AddressCard lays out a tinted icon, a
 * dashed vertical divider and AddressLines in a rounded row. SwipeToDeleteAddressCard puts only
 * AddressLines inside SwipeToDelete, with no icon or divider. Both variants read the same six
 * optional text fields through AddressLines, so a change there shows in both. The JvmName
 * annotation fixes the name of the generated Java class that holds these functions.
 */
@file:JvmName("AddressCardContent")

package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.booking.model.FlightInfoModel as AddressCardModel

/**
 * Renders the stacked lines of an address card model; the first line is emphasised.
 * Only non-empty lines are shown.
 */
@Composable
fun AddressLines(modifier: Modifier, model: AddressCardModel) {
    // Every row takes the full width and is cut to one line with an ellipsis, so a long value
    // never makes the card taller. The column's padding is added on top of whatever modifier the
    // caller passes.
    Column(modifier = modifier.padding(Dimens.cardPadding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        // Emphasis belongs to the flight field, not to position: with flight null and time set,
        // the time row comes first but keeps the default style and background colour.
        if (!model.flight.isNullOrEmpty()) {
            Text(
                text = model.flight, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.primary,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.compactTypography.subHead
            )
        }
        // The remaining five rows share one style and colour and differ only in the field they
        // read. Their order here is the order on screen.
        if (!model.time.isNullOrEmpty()) {
            Text(
                text = model.time, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.background,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.defaultTypography.subHead
            )
        }
        if (!model.terminal.isNullOrEmpty()) {
            Text(
                text = model.terminal, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.background,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.defaultTypography.subHead
            )
        }
        if (!model.totalPassengers.isNullOrEmpty()) {
            Text(
                text = model.totalPassengers, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.background,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.defaultTypography.subHead
            )
        }
        if (!model.totalSmallBags.isNullOrEmpty()) {
            Text(
                text = model.totalSmallBags, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.background,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.defaultTypography.subHead
            )
        }
        if (!model.totalLargeBags.isNullOrEmpty()) {
            Text(
                text = model.totalLargeBags, modifier = Modifier.fillMaxWidth(1f), color = PassengerTheme.shapeDefault.current.background,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TypographyPresets.defaultTypography.subHead
            )
        }
    }
}

/**
 * An address card: icon, dashed divider and the address lines on a rounded background.
 */
@Composable
fun AddressCard(modifier: Modifier = Modifier, model: AddressCardModel) {
    // Min intrinsic height gives the row a definite height equal to its tallest child, which lets
    // the divider and the lines column use fillMaxHeight. Without it the divider would have no
    // bounded height to fill. Background comes before padding so the rounded shape covers the
    // padded area.
    Row(
        modifier = modifier.height(IntrinsicSize.Min)
            .background(color = PassengerTheme.shapeDefault.current.cardBackground, shape = RoundedCornerShape(Dimens.cardCornerRadius))
            .padding(horizontal = Dimens.cardPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon column
        Icon(
            painter = painterResource(id = 2131165523),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = Dimens.contentSpacing, vertical = Dimens.iconVerticalPadding).size(Dimens.iconSize),
            tint = Color(Color.j)
        )

        // Dashed divider between the icon and the address lines
        val dividerColor = MaterialTheme.colorScheme.j
        // The divider colour is read just above, during composition, because the drawBehind lambda
        // is not composable and cannot read the theme.
        Spacer(
            modifier = Modifier.width(Dimens.dividerWidth).fillMaxHeight()
                .drawBehind {
                    // The stroke is as wide as the spacer and centred on it, so it fills the
                    // spacer exactly. Dashes alternate four pixels drawn and four pixels blank
                    // from top to bottom.
                    drawLine(
                        color = dividerColor,
                        start = Offset(x = size.width / 2, y = 0f),
                        end = Offset(x = size.width / 2, y = size.height),
                        strokeWidth = size.width,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f))
                    )
                }
        )

        // Address lines column
        AddressLines(
            modifier = Modifier.padding(start = Dimens.contentSpacing).fillMaxHeight(),
            model = model
        )
    }
}

/**
 * Wraps the [AddressLines] in `SwipeToDelete`; the trailing action icon is shown only when the model can be deleted.
 */
@Composable
fun SwipeToDeleteAddressCard(modifier: Modifier = Modifier, model: AddressCardModel) {
    // When model.onClick is null, both the trailing icon and onDelete are null, so the icon and
    // the handler are present or absent together. The content slot receives SwipeToDelete's own
    // modifier, with start padding added.
    SwipeToDelete(
        modifier = modifier.padding(vertical = Dimens.itemVerticalPadding),
        dismissItem = {},
        content = { itemModifier ->
            AddressLines(
                modifier = itemModifier.padding(start = Dimens.spacingMedium),
                model = model
            )
        },
        trailingActionIcon = if (model.onClick != null) {
            { Icon(imageVector = Icons.Filled.Delete, contentDescription = null) }
        } else null,
        onDelete = model.onClick
    )
}
