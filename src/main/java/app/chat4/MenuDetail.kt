package app.chat4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.attachments.DialogMenuDetail

/**
 * Implements DialogMenuDetail by forwarding the data fields; the key defaults to the copy action,
 * so other actions must pass their own key.
 */
data class MenuDetail(
    val itemTitle: String,
    val itemKey: String = "MESSAGE_MENU_COPY",
    val itemIcon: ImageVector?,
    override val itemTint: Color,
    override val onSelected: () -> Unit,
) : DialogMenuDetail {
    override val title: String
        get() = itemTitle

    override val key: String
        get() = itemKey

    override val icon: ImageVector?
        get() = itemIcon
}
