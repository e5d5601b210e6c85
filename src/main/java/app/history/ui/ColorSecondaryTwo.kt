/*
 * Resolves the scrim color from the theme's current shapeDefault value during composition.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.PassengerTheme

internal val ColorSecondaryTwo: @Composable () -> Color = { PassengerTheme.shapeDefault.current.scrim }
