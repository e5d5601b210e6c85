/*
 * Adds one lazy-list item per emoji, drawn by EmojiItem with a remembered click listener.
 */
package app.chat.message

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember

fun LazyListScope.emojiItems(
    emojis: ArrayList<String>,
    onEmojiClick: (String) -> Unit,
) {
    items(
        count = emojis.size,
        contentType = EmojiAtIndexLambda(emojis),
    ) { index ->
        val emoji = emojis[index]
        // Keyed on both inputs, so the listener is rebuilt only when the callback or the emoji
        // changes.
        val onClick = remember(onEmojiClick, emoji) {
            EmojiClickListener(emoji, onEmojiClick)
        }
        EmojiItem(emoji, onClick)
    }
}
