/*
 * Supplies the subHead text style from the current theme typography, used as the fallback style.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.PassengerTheme

internal val DefaultTextStyle: @Composable () -> TextStyle = { PassengerTheme.typography.subHead }
