package app.ui.theme

import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.PassengerTheme

/** The app's current palette, as the components read it. */
@Composable
fun appColors(): ColorPalette = PassengerTheme.colors
