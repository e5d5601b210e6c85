/*
 * Shows a message's menu as a DialogMenuList whose entries come from menuItemsFactory and whose
 * trailing lambda draws the emoji reaction row; each default parameter can be replaced by the
 * caller.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.message.MessageItem as ChatMessage
import app.ui.content.MessageMenuDialogContract
import reactions2.Keyed as Emoji
import app.attachments.DialogMenuDetail

@Composable
fun MessageMenu(
    message: ChatMessage,
    messageMenuDialogContract: MessageMenuDialogContract,
    modifier: Modifier = Modifier,
    menuItemsFactory: @Composable (ChatMessage, MessageMenuDialogContract) -> List<DialogMenuDetail> = { msg, contract ->
        MenuItemsFactory(msg, contract)
    },

    menuItemClickHandler: (DialogMenuDetail) -> Unit = { item ->
        MenuItemClickHandler(item)
    },
    onDismiss: () -> Unit,
    onEmojiReaction: @Composable (ChatMessage, Boolean, (Emoji, Boolean) -> Unit, () -> Unit) -> Unit = { msg, checked, onEmojiClick, onMore ->
        MessageMenuComposables.messageMenuLambda(msg, checked, onEmojiClick, onMore, currentComposer, 0)
    },
) {
    val menuItems = menuItemsFactory(message, messageMenuDialogContract)


    // No dialog appears when the factory returns nothing, such as for a pending message.
    if (menuItems.isEmpty()) return

    // Clicks arrive as a key; an unknown key is ignored and duplicate keys resolve to the first
    // match.
    DialogMenuList(
        menuItems = menuItems,
        modifier = modifier,
        onMenuItemClick = { menuItemKey ->
            menuItems.firstOrNull { it.key == menuItemKey }?.let { menuItem ->
                menuItemClickHandler(menuItem)
            }
        },
        onDismiss = onDismiss,
    ) {
        // The reaction row always starts unchecked; an emoji pick also dismisses the menu, while
        // the more action calls the contract's onMessageClick.
        onEmojiReaction(
            message,
            false,
            EmojiReactionCallback(messageMenuDialogContract, message, onDismiss),
            MessageDeleteAction(messageMenuDialogContract, message),
        )
    }
}

@Composable
fun rememberMenuState(): ReactionStateHolder {
    return remember { ReactionStateHolder() }
}
