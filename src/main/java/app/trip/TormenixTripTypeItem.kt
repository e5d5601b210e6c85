/*
 * Draws one selectable trip-type card from a TormenixTripTypeItemModel, showing the trip name, a
 * booking layout, the remaining trip count and, when selected, a filled radio icon. Tapping an
 * enabled card passes the whole model back through onSelected. The card keeps no state of its own,
 * so the caller decides which card is selected and supplies new models. The enabled and selected
 * flags together pick the border, text and background colours.
 */
package app.trip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.domain.BookingLayout
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.PassengerAppTypography

@Composable
fun TormenixTripTypeItem(
    modifier: Modifier,
    model: TormenixTripTypeItemModel,
    onSelected: (TormenixTripTypeItemModel) -> Unit
) {
    // The border highlight needs both flags, so a selected but disabled card keeps the plain
    // tertiary border.
    val isBackgroundSelected = model.isSelected && model.isEnabled

    val borderColor =
        if (isBackgroundSelected) PassengerTheme.selectedBackground else PassengerTheme.colors.tertiary
    // Disabled cards draw all their text in the surface colour instead of the scheme's tertiary
    // colour.
    val textColor = if (model.isEnabled) {
        MaterialTheme.colorScheme.tertiary
    } else {
        PassengerTheme.colors.surface
    }

    // The tag includes tripTypeCode so tests can find each card. Clip comes before clickable so
    // the ripple stays inside the rounded corners. The tinted background follows isSelected alone,
    // unlike the border, so a selected disabled card is still tinted.
    Box(
        modifier
            .testTag("tormenixTripTypeItem${model.tripTypeCode}")
            .clip(RoundedCornerShape(Dimens.Dimen16))
            .clickable(enabled = model.isEnabled) { onSelected(model) }
            .border(2.dp, borderColor, RoundedCornerShape(Dimens.Dimen16))
            .background(
                if (model.isSelected) PassengerTheme.selectedBackground.copy(alpha = 0.1f) else Color.Transparent
            )
            .padding(Dimens.Dimen16),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = model.tripTypeDisplay,
                    modifier = Modifier.testTag("tripName"),
                    color = textColor,
                    style = PassengerAppTypography.bodyText
                )

                BookingLayout(modifier = Modifier.padding(Dimens.Dimen8))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label and the count share the remainingTrips tag, so a test lookup by
                    // that tag matches two nodes.
                    Text(
                        text = stringResource(R.string.remaining_trip_string) + ": ",
                        modifier = Modifier.testTag("remainingTrips"),
                        color = textColor,
                        style = PassengerAppTypography.caption1
                    )

                    Text(
                        text = "${model.remainingTripCount}",
                        modifier = Modifier.testTag("remainingTrips"),
                        color = textColor,
                        style = PassengerAppTypography.caption2
                    )
                }
            }

            // The radio icon follows isSelected alone, so it also shows on a disabled card. A null
            // contentDescription gives it no spoken description.
            if (model.isSelected) {
                Icon(
                    painter = painterResource(R.drawable.radio_button_on),
                    contentDescription = null,
                    tint = PassengerTheme.selectedBackground,
                )
            }
        }
    }
}
