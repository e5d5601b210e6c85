package app.chat4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.attachments.DialogMenuDetail

/** An entry of the chat message menu: its title, icon, colour and click, keyed as MenuDetail keys the copy action. */
class ChannelActionButton(
    override val title: String,
    override val icon: Painter?,
    override val color: Color,
    override val onClick: () -> Unit,
) : DialogMenuDetail {
    override val key: String get() = "MESSAGE_MENU_COPY"
}
