/*
 * Shows a label above its value as a two-line block, the label in the tertiary label style and the
 * value in the primary one, both in the palette's content colour, with a Dimen12 gap between them
 * and Dimen12 padding below.
 */
@file:JvmName("LabelPairKt")

package app.tip.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.domain.BookingLayout
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

@Composable
public fun showLabelPair(modifier: Modifier = Modifier, label: String, value: String) {
    // The passed modifier is applied to the column, followed by the bottom padding.
    Column(modifier = modifier.padding(bottom = Dimens.Dimen12)) {
        Text(
            text = label,
            style = TypographyPresets.tertiary.labelStyle,
            color = PassengerTheme.LocalColorPalette.current.content
        )
        // This height-only BookingLayout puts the Dimen12 gap between label and value.
        BookingLayout(Modifier.height(Dimens.Dimen12))
        Text(
            text = value,
            style = TypographyPresets.primary.labelStyle,
            color = PassengerTheme.LocalColorPalette.current.content
        )
    }
}
