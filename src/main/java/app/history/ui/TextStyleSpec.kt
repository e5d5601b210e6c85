/*
 * Holds a label's text, color, style and modifier. The text, color and style are composable
 * lambdas, so they are resolved inside composition from the current theme and resources rather
 * than fixed when the spec is built. The two-argument constructor uses DefaultTextStyle for the
 * style and Dimen4Alias padding on every side.
 */
package app.history.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Dimens

abstract class TextStyleSpec(
    val number: @Composable () -> String,
    val symbol: @Composable () -> Color,
    val style: @Composable () -> TextStyle,
    modifier: Modifier
) {

    constructor(number: @Composable () -> String, symbol: @Composable () -> Color) : this(
        number = number,
        symbol = symbol,
        style = DefaultTextStyle,
        modifier = Modifier.padding(Dimens.Dimen4Alias)
    )
    val modifier: Modifier = modifier
}
