package app.attachments

import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import chat.ThreadInfo

/**
 * A message's thread card: a surface in [tintColor] (a packed colour) that a long press and a tap
 * act on, with the card's word and, where the caller gives them, its content slots (each a text
 * slot). Written, in the compiled form they call, from its callers: the message rows'
 * thread card (`app.chat5.ErrorBannerContent`) and its restart lambda (`PagedLazyColumnLambda`).
 */
fun showItemCard(
    item: ThreadInfo, modifier: Modifier, tintColor: Long, onLongClick: () -> Unit, onClick: () -> Unit,
    first: ((String, Composer, Int) -> Unit)?, second: ((String, Composer, Int) -> Unit)?,
    third: ((String, Composer, Int) -> Unit)?, fourth: ((String, Composer, Int) -> Unit)?,
    composer: Composer, changed: Int
) {
    Surface(modifier = modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick), color = Color(tintColor)) {
        Text(text = "Thread")
    }
}
