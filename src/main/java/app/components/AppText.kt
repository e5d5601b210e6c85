/*
 * Draws the given text with Material's Text, passing the modifier, colour and style through
 * unchanged.
 */
package app.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text in the given colour and style. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default
) {
    // Color.Unspecified lets Text take its colour from the style, or else from the surrounding
    // content colour.
    Text(text = text, modifier = modifier, color = color, style = style)
}
