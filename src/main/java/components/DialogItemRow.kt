package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import dialogs.DialogItem

/** A chat list's entry that is no message: its text in [textColor] and [textStyle] (on [color]). */
@Composable
fun DialogItemRow(itemData: DialogItem, textColor: Color, color: Color, textStyle: TextStyle) {
    Text(itemData.text, color = textColor, style = textStyle)
}
