/*
 * Implements the message menu's actions for one message. Download, copy, thread, delete, retry and
 * edit act on the held baseMessage, while the emoji and message clicks act on the message passed
 * in. Download, copy and retry report to the user through snackbars launched in the given
 * coroutine scope. Edit switches the input controller into edit mode.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.attachments.showError
import app.attachments.showSuccess
import app.ui.content.MessageMenuDialogContract
import app.download.ReceiverHolder
import textfield.MultipartUtils
import app.message.AbstractMessageItem
import app.message.FileMessage
import app.message.MessageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultMessageMenuDialogContract(
    val context: Context,
    val baseMessage: MessageItem,
    val emojiController: ChatController,
    val messageInputState: MessageInputController,
    val clipboardManager: ClipboardManager,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val dialogState: MessageActions
) : MessageMenuDialogContract {
    override fun onClickDownloadMenu() {
        // All three strings are looked up before the type check, so a non-file message still reads
        // them and then returns without showing a snackbar.
        val messageDownloadStarted = context.getString(2131952772)
        val messageDownloadCompleted = context.getString(2131952770)
        val messageDownloadFailed = context.getString(2131952682)
        val fileMessage = baseMessage as? FileMessage ?: return
        // The started snackbar is launched and not awaited, so the download begins at once.
        coroutineScope.launch {
            snackbarHostState.showSuccess(messageDownloadStarted)
        }
        ReceiverHolder.startDownload(
            context = context,
            url = fileMessage.urlWithAuth,
            fileType = fileMessage.type,
            fileName = MultipartUtils.getFileNameOrDefault(fileMessage)
        ) { success ->
            coroutineScope.launch {
                // The download callback's flag picks the completed or the failed text, and each
                // report runs in its own coroutine in the same scope.
                if (success) {
                    snackbarHostState.showSuccess(messageDownloadCompleted)
                } else {
                    snackbarHostState.showError(messageDownloadFailed)
                }
            }
        }
    }

    override fun onEmojiClick(message: MessageItem, key: String, checked: Boolean) {
        emojiController.updateMessage(message, key, checked)
    }

    override fun onMessageClick(message: MessageItem) {
        dialogState.onMessageClick(message)
    }

    override fun onClickCopyMenu() {
        // The copied text is the message's channelUrl wrapped as an AnnotatedString, and the
        // success snackbar is shown only after it is set.
        clipboardManager.setText(AnnotatedString(baseMessage.channelUrl))
        val messageCopied = context.getString(2131952769)
        coroutineScope.launch {
            snackbarHostState.showSuccess(messageCopied)
        }
    }

    override fun onClickThreadMenu() {
        emojiController.openThread(baseMessage)
    }

    override fun onClickDeleteMenu() {
        emojiController.deleteMessage(baseMessage)
    }

    override fun onClickRetryMenu() {
        val fileMessageCannotResend =
            context.getString(2131952695)
        // Only a failed message the chat SDK may send again is resent. Others just get the
        // cannot-resend error.
        if ((baseMessage as? AbstractMessageItem)?.message?.isResendable == true) {
            emojiController.resendMessage(baseMessage)
        } else {
            coroutineScope.launch {
                snackbarHostState.showError(fileMessageCannotResend)
            }
        }
    }

    override fun onClickEditMenu() {
        val message = baseMessage
        // The mode is set before the text, which leaves the input in edit mode for this messageId
        // with channelUrl as its content.
        val mode = MessageInputMode.Edit(messageId = message.messageId)
        messageInputState.inputMode = mode
        messageInputState.value = message.channelUrl
    }
}
