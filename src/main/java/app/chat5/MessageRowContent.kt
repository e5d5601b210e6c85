/*
 * Returns a composable that draws a ReactionBar for a given message, wired to three callbacks
 * supplied by the caller.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import reactions2.MentionEntry as DialogMenuItem
import app.message.MessageItem
import app.repository.ReactionBar

/**
 * This function is not composable itself; it only builds the lambda. The bar is composed each time
 * the returned lambda runs with a message.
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
    // The bar's compiled form, by position: the three callbacks, then its three optional
    // arguments null.
    ReactionBar(
        baseMessage,
        onMessageItemClick,
        onDialogMenuItemClick,
        onErrorMessageClick,
        null,
        null,
        null,
        currentComposer,
        0
    )
}
