/*
 * Stand-in for the chat UI kit's channel screen (outside code) under the short name the chat
 * screen calls: [a] composes the top bar, the channel's messages as its view model lists them
 * (each with the message list content given, the one before and after beside it), the loading or
 * empty content while there are none, the message input content given, on the input's state (`InputState`),
 * and the message menu: a long press on a message selects it in the menu
 * state (`ReactionStateHolder`) and shows the screen's menu dialog for it with the kit's contract
 * (`DefaultMessageMenuDialogContract`, on the view model as its `ChatController`), whose results
 * show in a snackbar; while the menu state asks for the reaction picker (`ShowReactionPickerEvent`, the
 * menu's more button), a sheet in its place with the app's picker content (`ReactionPickerContent`),
 * a pick handled by its `EmojiClickHandler` (the view model's reaction, then the menu state dismissed).
 */
@file:Suppress("ClassName")

package oh

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import app.chat5.ChatEvent
import app.chat5.DefaultMessageInputController
import app.chat5.DismissDialogAction
import app.chat5.EmojiClickHandler
import app.chat5.DefaultMessageMenuDialogContract
import app.chat5.InputState
import app.chat5.ReactionStateHolder
import app.chat5.d0_2
import app.message.MessageItem
import app.ui.content.MessageMenuDialogContract
import reactions.ReactionPickerContent

typealias MessageRowContent = (MessageItem?, MessageItem, MessageItem?, (MessageItem) -> Unit, (MessageItem) -> Unit, Composer, Int) -> Unit

object e_2 {
    @JvmStatic
    fun a(
        navController: n2.L_2,
        channelUrl: String,
        modifier: Modifier,
        dialogState: MutableState<Boolean>,
        viewModel: d0_2,
        topBar: (Any?) -> Unit,
        loadingContent: () -> Unit,
        emptyContent: () -> Unit,
        messageMenuDialog: (MessageItem, MessageMenuDialogContract) -> Unit,
        messageListContent: MessageRowContent,
        messageContent: (InputState, Composer, Int) -> Unit,
    ) = Column(modifier) {
        topBar(channelUrl)
        val menu = remember { ReactionStateHolder() }
        val input = remember { DefaultMessageInputController() }
        val snackbar = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        val state = R.q_2.d(viewModel.m).value
        val rows = state.messages
        when {
            state.loading -> loadingContent()
            rows.isEmpty() -> emptyContent()
            else -> Column {
                rows.forEachIndexed { index, item ->
                    messageListContent(rows.getOrNull(index - 1), item, rows.getOrNull(index + 1), {}, { pressed ->
                        menu.onMessageLongPress(pressed)
                        dialogState.value = true
                    }, currentComposer, 0)
                }
            }
        }
        val selected = menu.message
        val picking = menu.event == ChatEvent.ShowReactionPickerEvent
        if (dialogState.value && selected != null && !picking) {
            messageMenuDialog(selected, DefaultMessageMenuDialogContract(context, selected, viewModel, input, clipboard, scope, snackbar, menu))
        }
        if (picking && selected != null) {
            ModalBottomSheet(onDismissRequest = DismissDialogAction(menu)) {
                ReactionPickerContent(selected, EmojiClickHandler(viewModel, selected, menu), 0).invoke(currentComposer, 0)
            }
        }
        SnackbarHost(snackbar)
        messageContent(remember { InputState() }, currentComposer, 0)
    }
}
