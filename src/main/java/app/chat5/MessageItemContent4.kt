package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogMenuItem
import app.group.MessageGroupPosition
import app.message.FileMessage
import app.message.MessageItem

/**
 * Passes every argument by position to MessageBubbles.showFileMessage. isFirstInGroup carries a
 * Long and isLastInGroup a MessageGroupPosition, both unchanged.
 */
@Composable
fun MessageItemContent4(
    message: FileMessage,
    theme: Modifier,
    onClick: (FileMessage) -> Unit,
    onLongClick: (FileMessage) -> Unit,
    messageItem: (MessageItem, String, Boolean) -> Unit,
    dialogMenuItem: (MessageItem, DialogMenuItem) -> Unit,
    errorMessage: (MessageItem) -> Unit,
    isFirstInGroup: Long,
    isLastInGroup: MessageGroupPosition,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    slotContent: @Composable (MessageItem) -> Unit
) = MessageBubbles.showFileMessage(
    message,
    theme,
    onClick,
    onLongClick,
    messageItem,
    dialogMenuItem,
    errorMessage,
    isFirstInGroup,
    isLastInGroup,
    header,
    content,
    slotContent
)
