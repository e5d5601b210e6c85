package app.chat.message

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** One emoji of the reaction picker (used by `emojiItems`): a button showing it. */
@Composable
fun EmojiItem(emoji: String, onClick: (String) -> Unit) =
    TextButton(onClick = { onClick(emoji) }) { Text(emoji) }
