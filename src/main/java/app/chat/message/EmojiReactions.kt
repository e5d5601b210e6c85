package app.chat.message

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import x.Y_2

@Composable
fun EmojiReactionsBar(
    modifier: Modifier,
    emojis: ArrayList<String>,
    chatState: Long,
) {
    // The bar appears and disappears with the list and shows the loading bubble in chatState, the
    // colour.
    AnimatedVisibility(
        visible = emojis.isNotEmpty(),
        modifier = modifier,
        enter = Y_2.c(null, 3),
        exit = Y_2.d(null, 3),
    ) {
        AnimatedLoadingContent(chatState)(this, currentComposer, 0)
    }
}
