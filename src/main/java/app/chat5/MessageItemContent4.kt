package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.grouping.MessageGroupPosition
import reactions2.MentionEntry as DialogMenuItem
import app.message.FileMessage
import app.message.MessageItem

/**
 * Passes every argument by position to showFileMessage (MessageBubbles.kt). isFirstInGroup carries
 * the packed colour and isLastInGroup a MessageGroupPosition; the click callbacks take the file
 * message showFileMessage hands them.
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
) = showFileMessage(
    message,
    theme,
    { onClick(it as FileMessage) },
    { onLongClick(it as FileMessage) },
    messageItem,
    dialogMenuItem,
    errorMessage,
    Color(isFirstInGroup),
    isLastInGroup,
    header,
    content,
    slotContent
)
