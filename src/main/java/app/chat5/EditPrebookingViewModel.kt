package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.message.FileMessage

object EditPrebookingViewModel {
    /**
     * The file message's dialog, with its restart lambda (FileMessageContent) and content (ActionRowContent):
     * a dialog showing the content's title and buttons;
     * dismissing it runs [onClick], as the content's first button does.
     */
    @JvmStatic
    fun Content(
        message: FileMessage, modifier: Modifier, onValueChange: (FileMessage) -> Unit, onClick: () -> Unit,
        composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1_150_316_294)
        Dialog(onDismissRequest = onClick) {
            ActionRowContent(changed, message, modifier, onClick, onValueChange).invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope(FileMessageContent(changed, message, modifier, onClick, onValueChange))
    }
}
