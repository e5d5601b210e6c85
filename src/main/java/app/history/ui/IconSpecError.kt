/*
 * Builds a label spec through the full four-argument TextStyleSpec constructor. Its shared
 * INSTANCE pairs the UpperCaseLabel string with ThemeColorOne and ThemeStyleOne. It adds
 * Dimen4Alias horizontal and Dimen2 vertical padding, then wrapContentSize so the label is
 * measured at its own content size rather than stretched.
 */
package app.history.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Dimens

class IconSpecError(
    number: @Composable () -> String,
    symbol: @Composable () -> Color,
    style: @Composable () -> TextStyle,
    modifier: Modifier
) : TextStyleSpec(
    number = number,
    symbol = symbol,
    style = style,
    modifier = modifier
) {
    companion object {
        @JvmField
        val INSTANCE = IconSpecError(
            number = UpperCaseLabel,
            symbol = ThemeColorOne,
            style = ThemeStyleOne,
            modifier = Modifier.padding(horizontal = Dimens.Dimen4Alias, vertical = Dimens.Dimen2).wrapContentSize()
        )
    }
}
