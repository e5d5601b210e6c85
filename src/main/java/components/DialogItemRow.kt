package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.chat5.showDateSeparator
import dialogs.DialogItem

/** A chat list's timeline entry: its date, as the message list's separator shows it, in [textColor] and [textStyle] on [color]. */
@Composable
fun DialogItemRow(itemData: DialogItem, textColor: Color, color: Color, textStyle: TextStyle) =
    showDateSeparator(itemData, Modifier, color, textColor, textStyle)
