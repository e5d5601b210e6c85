/*
 * Supplies the caption2 text style from the current theme typography during composition.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.PassengerTheme

internal val ThemeStyleTwo: @Composable () -> TextStyle = { PassengerTheme.typography.caption2 }
