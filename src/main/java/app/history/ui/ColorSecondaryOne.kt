/*
 * Resolves the onTertiary color from the theme's current shapeDefault value during composition.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.PassengerTheme

internal val ColorSecondaryOne: @Composable () -> Color = { PassengerTheme.shapeDefault.current.onTertiary }
