/*
 * Shows a 34sp body-style label, then a themed spacer, then an optional secondary caption. The
 * spacer renders even when there is no caption.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

@Composable
fun BookingCountLabel(
    textRes: Int,
    count: Int? = null
) {
    val label = stringResource(textRes)
    val style = TypographyPresets.defaultTypography.bodyText.copy(fontSize = 34.sp)
    Column {
        Text(
            text = label,
            color = PassengerTheme.colors.onSurface,
            style = style
        )
        Spacer(Modifier.height(Dimens.labelSpacing))
        // count is passed to stringResource, so it is treated as a string resource id, not a
        // number to format. When it is null, only the label and the spacer show.
        if (count != null) {
            val countLabel = stringResource(count)
            val countStyle = TypographyPresets.defaultTypography.caption1
            Text(
                text = countLabel,
                color = PassengerTheme.colors.secondary,
                style = countStyle
            )
        }
    }
}
