package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Two-argument spec: default subHead style and uniform padding come from TextStyleSpec.
 */
class IconSpecAlert(
    number: @Composable () -> String,
    state: @Composable () -> Color
) : TextStyleSpec(
    number = number,
    symbol = state
) {
    companion object {
        @JvmField
        val INSTANCE = IconSpecAlert(
            number = EmptyTextLabel,
            state = ColorSecondaryTwo
        )
    }
}
