package app.chat5

import androidx.compose.runtime.Composable
import app.dialog.DialogMenuItem
import app.message.MessageItem
import app.repository.ReactionBar

/**
 * Not composable itself. It returns a composable lambda that draws ReactionBar for each message,
 * with both fetch callbacks and the modifier fixed to null.
 */
fun MessageRowContent(
    onMessageItemClick: (
        MessageItem,
        String,
        Boolean
    ) -> Unit,
    onDialogMenuItemClick: (
        MessageItem,
        DialogMenuItem
    ) -> Unit,
    onErrorMessageClick: (MessageItem) -> Unit
): @Composable (MessageItem) -> Unit = { baseMessage ->
    ReactionBar(
        message = baseMessage,
        onMessageItemClick = onMessageItemClick,
        onDialogMenuItemClick = onDialogMenuItemClick,
        onErrorMessageClick = onErrorMessageClick,
        onFetchOlder = null,
        onFetchNewer = null,
        modifier = null
    )
}
