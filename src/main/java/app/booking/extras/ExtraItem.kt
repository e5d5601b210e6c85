/*
 * Draws one extras option as a rounded, bordered card with its name, an optional price line and a
 * check icon when selected. The composable holds no state of its own: every visual choice is read
 * from the model, so the caller must pass a new model with a changed isSelected for the card to
 * change. Tapping passes back the same model it was drawn from, and only while isEnabled is true.
 * Test tags on the card and on each text let UI tests find them.
 */
package app.booking.extras

import R.p0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets.boldTypography as emphasisTypography
import app.theme.TypographyPresets.defaultTypography

@Composable
fun ExtraItem(
    modifier: Modifier,
    model: ExtrasItemModel,
    onSelected: (ExtrasItemModel) -> Unit,
) {
    val enabled = model.isEnabled
    val selected = model.isSelected
    // The accent border needs both flags, so a selected but disabled item gets the tertiary border
    // while still getting the tinted background and the check icon.
    val borderColor = if (selected && enabled) PassengerTheme.colors.accent else PassengerTheme.colors.tertiary
    // Disabled items draw every text in the surface colour, which covers the name, the price label
    // and the price value.
    val textColor = if (enabled) p0_2.a_5.current.g else PassengerTheme.colors.surface
    // Clip runs before clickable so the press ripple stays inside the rounded corners. The card
    // tag is the display name appended to "ExtraItem", so "Wifi" gives "ExtraItemWifi"; two extras
    // with the same name get the same tag.
    Box(
        modifier
            .testTag("ExtraItem" + model.displayName)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .clickable(
                enabled = model.isEnabled,
                onClick = { onSelected(model) },
            )
            .border(2.dp, borderColor, RoundedCornerShape(Dimens.cornerRadius))
            .background(
                if (selected) PassengerTheme.colors.accent.copy(alpha = 0.1f) else PassengerTheme.colors.itemBackground,
            )
            .padding(Dimens.itemPadding),
    ) {
        // SpaceBetween keeps the text column at the start and the check icon at the end.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = model.displayName,
                    modifier = Modifier.testTag("ExtraName"),
                    color = textColor,
                    style = emphasisTypography.body,
                )
                // The price row appears only when the text is non-null; an empty string still
                // shows the label and colon.
                model.priceToDisplay?.let { price ->
                    Spacer(Modifier.padding(Dimens.spacerPadding))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The label and the value are separate texts, so the value can use the
                        // bold caption style and each can have its own test tag.
                        Text(
                            text = stringResource(2131951704) + ": ",
                            modifier = Modifier.testTag("ExtraItemCost"),
                            color = textColor,
                            style = defaultTypography.caption,
                        )
                        Text(
                            text = price,
                            modifier = Modifier.testTag("ExtraItemCostValue"),
                            color = textColor,
                            style = emphasisTypography.caption,
                        )
                    }
                }
            }
            if (selected) {
                // A null content description means the icon gives accessibility services no text
                // for the selected state.
                Icon(
                    painterResource(R.drawable.ic_success),
                    null,
                    tint = PassengerTheme.colors.accent,
                )
            }
        }
    }
}
