package theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours the form's checkbox field reads (`composables.DropdownField`): Material's colours
 * (its secondary colour marks a field with an error), the unchecked box and the label text.
 */
class ThemeColors(
    val materialColors: Colors,
    val uncheckedColor: Color,
    val textColor: Color,
)

/** The form colours in effect; without a provider, Material's light colours with a grey box and black text. */
val LocalThemeColors = staticCompositionLocalOf { ThemeColors(lightColors(), Color.Gray, Color.Black) }
