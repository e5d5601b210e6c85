/*
 * Builds the menu entries for a message as a composable, since labels and icons come from string
 * and drawable resources. Messages whose mentionType is PENDING get no entries; otherwise the type
 * from MessageTypes picks a fixed list, and FAILED text, image or video messages get retry plus an
 * icon-less delete instead.
 */
package app.chat5

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.message.MessageItem as ChatMessage
import chat.message.SendingStatus
import app.attachments.DefaultDialogMenuDetail
import app.ui.content.MessageMenuDialogContract
import app.attachments.DialogMenuDetail

// Default menu items, chosen by message type and sending status; none while the message is pending
object MenuItemsFactory {
    @Composable
    operator fun invoke(baseMessage: ChatMessage, contract: MessageMenuDialogContract): List<DialogMenuDetail> {
        // Stays empty for pending messages and for types not listed below, and MessageMenu then
        // shows nothing.
        var items: List<DialogMenuDetail> = emptyList()
        baseMessage.let {
            if (it.mentionType != SendingStatus.PENDING) {
                val copy = DefaultDialogMenuDetail("MESSAGE_MENU_COPY", stringResource(R.string.label_copy), { contract.onClickCopyMenu() }, painterResource(R.drawable.icon_copy))
                val edit = DefaultDialogMenuDetail("MESSAGE_MENU_EDIT", stringResource(R.string.label_edit), { contract.onClickEditMenu() }, painterResource(R.drawable.icon_edit))
                val delete = deleteMenuItem(contract, painterResource(R.drawable.icon_delete))
                // Two delete entries exist so failed messages can show delete without an icon
                // beside retry.
                val deleteWithoutIcon = deleteMenuItem(contract, null)
                val download = DefaultDialogMenuDetail("MESSAGE_MENU_DOWNLOAD", stringResource(R.string.label_download), { contract.onClickDownloadMenu() }, painterResource(R.drawable.icon_download))
                val retry = DefaultDialogMenuDetail("MESSAGE_MENU_RETRY", stringResource(R.string.label_retry), { contract.onClickRetryMenu() })
                run {
                    items = when (MessageTypes.getMessageType(message = baseMessage)) {
                        // Example: a FAILED text message yields retry and icon-less delete; a sent
                        // one yields copy, edit and delete.
                        MessageType.TEXT -> if (it.mentionType == SendingStatus.FAILED) listOf(retry, deleteWithoutIcon) else listOf(copy, edit, delete)
                        MessageType.LINK -> listOf(copy)
                        MessageType.IMAGE, MessageType.VIDEO -> if (it.mentionType == SendingStatus.FAILED) listOf(retry, deleteWithoutIcon) else listOf(delete, download)
                        MessageType.FILE, MessageType.AUDIO -> listOf(download)
                        MessageType.NOTIFICATION -> listOf(delete)
                        else -> items
                    }
                }
            }
        }
        return items
    }
}
