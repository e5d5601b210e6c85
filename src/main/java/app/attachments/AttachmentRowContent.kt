/*
 * Restart callback for AttachmentRow: it keeps the row's arguments and, when invoked, passes them
 * back with bit 0 of the stored flags set, ignoring the changed value it receives.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import attachments.AttachmentModel

class AttachmentRowContent(
    val models: List<AttachmentModel>,
    val label: String?,
    val modifier: Modifier,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AttachmentRow(changedFlags or 1, composer, modifier, label, models)
    }
}
