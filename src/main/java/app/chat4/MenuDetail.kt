/*
 * Adapts a menu entry to DialogMenuDetail by passing the title and key straight through, with the
 * key defaulting to the copy-message key.
 */
package app.chat4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.attachments.DialogMenuDetail

data class MenuDetail(
    val itemTitle: String,
    val itemKey: String = "MESSAGE_MENU_COPY",
    val itemIcon: ImageVector?,
    override val color: Color,
    override val onClick: () -> Unit,
) : DialogMenuDetail {
    override val title: String
        get() = itemTitle

    override val key: String
        get() = itemKey

    /**
     * Goes through rememberVectorPainter on each read, and is null when itemIcon is null.
     */
    override val icon: Painter?
        get() = itemIcon?.let { rememberVectorPainter(it) }
}
