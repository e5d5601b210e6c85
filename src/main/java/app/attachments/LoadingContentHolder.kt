/*
 * Forwards all eleven fields to FormDialogs.FormDialog, reordered into that function's parameter
 * order. The changed argument is not used, and flags is passed with bit 0 forced on.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class LoadingContentHolder(
    @JvmField val flags: Int,
    @JvmField val modifier: Modifier,
    @JvmField val title: String,
    @JvmField val label: String,
    @JvmField val hint: String,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val onValueChange: (String) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // For example, flags = 0x40 becomes 0x41, and a value with bit 0 already set is unchanged.
        val flag = flags or 1
        FormDialogs.FormDialog(
            title, onValueChange, modifier, label, hint, primaryText,
            onPrimaryClick, secondaryText, onCancel, onSecondaryClick, composer, flag,
        )
    }
}
