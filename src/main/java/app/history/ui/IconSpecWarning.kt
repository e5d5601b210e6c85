/*
 * Pairs the LoadingTextLabel string with the ThemeColorTwo color. It uses the two-argument
 * TextStyleSpec constructor, so the default style and padding apply.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class IconSpecWarning(
    number: @Composable () -> String,
    state: @Composable () -> Color
) : TextStyleSpec(
    number = number,
    symbol = state
) {
    companion object {
        @JvmField
        val INSTANCE = IconSpecWarning(
            number = LoadingTextLabel,
            state = ThemeColorTwo
        )
    }
}
