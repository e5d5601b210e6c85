package app.chat5

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sendbird.android.user.Sender
import java.text.DateFormat
import java.util.Date

/**
 * A message shown in short above the channel's content (`ChannelHeaderContent`): who sent it, its
 * text and when. The caller leaves the five trailing slots null. Written from that caller.
 */
@Composable
fun MessagePreview(
    sender: Sender?,
    message: String,
    createdAt: Long,
    modifier: Modifier,
    title: String?,
    titleColor: Any?,
    textStyle: Any?,
    onClick: (() -> Unit)?,
    trailingContent: (() -> Unit)?
) {
    Column(modifier = modifier) {
        Text(text = title ?: sender?.nickname.orEmpty())
        Text(text = message)
        Text(text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(createdAt)))
    }
}
