package app.chat5

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.attachments.DefaultDialogMenuDetail
import app.attachments.DialogMenuDetail
import app.attachments.ItemRow
import app.message.FileMessage
import app.message.MessageItem
import app.message.SentMessage
import app.ui.content.MessageMenuDialogContract

/** What a message shows, as the message menu tells its items apart (`MenuItemsFactory`). */
enum class MessageType { TEXT, LINK, IMAGE, VIDEO, FILE, AUDIO, NOTIFICATION }

object MessageTypes {
    /**
     * A sent message is text; a file message is an image, video or audio by its MIME type (an SVG
     * is no picture, as the chat's file checks have it), else a file. Other kinds give none.
     */
    fun getMessageType(message: MessageItem): MessageType? = when (message) {
        is SentMessage -> MessageType.TEXT
        is FileMessage -> {
            val type = message.type.lowercase()
            when {
                "svg" in type -> MessageType.FILE
                type.startsWith("image") -> MessageType.IMAGE
                type.startsWith("video") -> MessageType.VIDEO
                type.startsWith("audio") -> MessageType.AUDIO
                else -> MessageType.FILE
            }
        }
        else -> null
    }
}

/** The menu's delete entry, with [icon] or none. */
@Composable
fun deleteMenuItem(contract: MessageMenuDialogContract, icon: Painter?): DialogMenuDetail =
    DefaultDialogMenuDetail("MESSAGE_MENU_DELETE", stringResource(R.string.label_delete), { contract.onClickDeleteMenu() }, icon)

/** The default click of a menu entry: its own action. */
fun MenuItemClickHandler(item: DialogMenuDetail) = item.onClick()

/**
 * The message menu's dialog: [content] (the reactions) above the [menuItems]; a tapped entry's key
 * goes to [onMenuItemClick], then the dialog closes ([onDismiss]).
 */
@Composable
fun DialogMenuList(
    menuItems: List<DialogMenuDetail>,
    modifier: Modifier = Modifier,
    onMenuItemClick: (String) -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = modifier) {
            Column {
                content()
                menuItems.forEach { item ->
                    ItemRow(item, Modifier.clickable {
                        onMenuItemClick(item.key)
                        onDismiss()
                    })
                }
            }
        }
    }
}
