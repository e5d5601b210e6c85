package app.ui.theme

import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.PassengerAppTypography
import app.theme.PassengerTheme

/** The app's current palette, as the components read it. */
@Composable
fun appColors(): ColorPalette = PassengerTheme.colors

/** The app's extended palette (the map marker's outline among them). */
@Composable
fun appExtendedColors(): ColorPalette = PassengerTheme.extendedColors

/** The app's current type scale. */
@Composable
fun appTypography(): PassengerAppTypography = PassengerTheme.typography
