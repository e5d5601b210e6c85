/*
 * Holds every argument of one ActionSheet call so that the same call can be made again with
 * identical inputs. As a function of Composer and Int, it can be passed wherever such a lambda is
 * expected.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ActionItem
import app.ui.wrappers.ActionSheet
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls [ActionSheet] again with the captured arguments. */
class ActionSheetContent(
    val modifier: Modifier,
    val actions: List<ActionItem>,
    val title: String,
    val subtitle: String,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val icon: (Composer, Int) -> Unit,
    val trailing: (Composer, Int) -> Unit,
    val footer: (Composer, Int) -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Only the captured changed value is forwarded, not the incoming flags, and bit 0 is always
     * set on it, so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ActionSheet(
            modifier,
            actions,
            title,
            subtitle,
            onPrimaryClick,
            onSecondaryClick,
            icon,
            trailing,
            footer,
            composer,
            changed or 1,
        )
    }
}
