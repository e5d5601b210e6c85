/*
 * Chooses one of two composables by fourCC and casts its untyped arguments to that composable's
 * parameter types.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachments.DialogMenuDetail
import app.contract.AttachmentContract
import app.input.MessageInputMenu
import composables.Trailing
import app.list.ListItemTrailingContent
import app.options.ListOptions

@Composable
fun ParameterizedContent(
    fourCC: Int,
    modifier: Modifier,
    activeMask: Any,
    inspector: Any,
    payload: Any,
    enabledArey: Any
) = when (fourCC) {
    // Only 0 selects the attachment menu; every other value, including negative ones, selects the
    // trailing list content. An argument of the wrong type fails its cast with ClassCastException.
    0 -> MessageInputMenu(
        activeMask as AttachmentContract,
        modifier,
        inspector as @Composable (AttachmentContract) -> List<DialogMenuDetail>,
        payload as (Any) -> Unit,
        enabledArey as () -> Unit
    )
    else -> ListItemTrailingContent(
        activeMask as Trailing,
        modifier,
        inspector as ListOptions,
        payload as String,
        enabledArey as @Composable () -> Unit
    )
}
