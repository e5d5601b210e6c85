package app.ui.components2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A cell's label line (its caller is StartPaddedContent): the text in [color] on
 * [modifier]; a cell without a label shows nothing.
 */
@Composable
fun ListCell(modifier: Modifier, text: String?, color: Color) {
    if (text != null) Text(text, modifier, color)
}
