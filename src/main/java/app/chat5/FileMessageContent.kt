/*
 * Forwards the captured message, modifier and both callbacks to EditPrebookingViewModel.Content.
 * The changed argument is ignored, and flags or 1 forces bit 0 on.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.message.FileMessage
import kotlin.jvm.internal.Lambda

class FileMessageContent(
    val flags: Int,
    val message: FileMessage,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val onValueChange: (FileMessage) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        // Content takes onValueChange before onClick, the reverse of this class's constructor
        // order.
        EditPrebookingViewModel.Content(
            message,
            modifier,
            onValueChange,
            onClick,
            composer,
            flags or 1
        )
    }
}
