package app.emoji

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.message.MessageItem
import reactions2.Keyed

/**
 * The message menu's emoji picker, in the compiled form `MessageMenuComposables` calls: each emoji
 * the app keeps ([EmojiManager]) by its key; a tap toggles the user's own reaction to [baseMessage]
 * ([onEmojiClick] with the emoji and whether it is now chosen), and the more button asks for all
 * ([onEmojiMoreButtonClick]). The long-tap hint ([isShowLongTapText]) has no text in the app and is
 * not shown.
 */
fun MessageEmojiPicker(
    baseMessage: MessageItem,
    onEmojiClick: (Keyed, Boolean) -> Unit,
    onEmojiMoreButtonClick: () -> Unit,
    isShowLongTapText: Boolean,
    composer: Composer,
    changed: Int,
) {
    Row {
        EmojiManager.emojis.forEach { emoji ->
            val chosen = baseMessage.recipients.any { it.key == emoji.key && it.isChecked }
            Text(emoji.key, Modifier.clickable { onEmojiClick(emoji, !chosen) }.padding(4.dp))
        }
        IconButton(onClick = onEmojiMoreButtonClick) {
            Icon(painterResource(R.drawable.ic_add), null)
        }
    }
}
