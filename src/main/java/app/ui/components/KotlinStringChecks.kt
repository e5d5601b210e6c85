/*
 * Draws one item's row of four text buttons inside a restart group. Each button runs only its own
 * callback. Closing the group registers ActionsContent with the same arguments, so the row can be
 * re-run on its own.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.ScreenItem

/** The item's action row, restarted by ActionsContent: open, edit, delete and share. */
object KotlinStringChecks {
    @JvmStatic
    fun actionsContent(
        modifier: Modifier, item: ScreenItem.Item, onOpen: Function0<*>, onEdit: Function0<*>, onDelete: Function0<*>, onShare: Function0<*>,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_421)
        Row(modifier) {
            // These buttons carry no enabled flag. Any gating, such as largeContent's check of
            // enabled before calling its callbacks, happens inside the lambdas passed in.
            TextButton({ onOpen.invoke() }) { Text("Open") }
            TextButton({ onEdit.invoke() }) { Text("Edit") }
            TextButton({ onDelete.invoke() }) { Text("Delete") }
            TextButton({ onShare.invoke() }) { Text("Share") }
        }
        composer.endRestartGroup()?.updateScope(
            ActionsContent(modifier, item, onOpen, onEdit, onDelete, onShare, changed) as (Composer, Int) -> Unit
        )
    }
}
