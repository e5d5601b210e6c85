/*
 * Restart lambda that re-invokes HiddenState.scaffold with the slots, flags, insets, padding and
 * style it captured, so a recomposition of that call reuses the same arguments. Both change-flag
 * words are adjusted by ComposeUtils.updateChangedFlags before they are handed on, and the
 * composer passed in replaces the original one.
 */
package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.di.modules.ComposeUtils
import foundation.ScaffoldInsets
import kotlin.jvm.internal.Lambda
import theme.ScaffoldStyle

/**
 * Restarts the scaffold composable with its captured slots and change flags.
 */
class ScaffoldContent(
    val title: String?,
    val visible: ((Composer, Int) -> Unit)?,
    val enabled: ((Composer, Int) -> Unit)?,
    val expanded: ((Composer, Int) -> Unit)?,
    val insets: ((Composer, Int) -> Unit)?,
    val content: ((Composer, Int) -> Unit)?,
    val overlay: ((Composer, Int) -> Unit)?,
    val sheet: ((Composer, Int) -> Unit)?,
    val fab: ((Composer, Int) -> Unit)?,
    val showTopBar: Boolean,
    val showBottomBar: Boolean,
    val showDrawer: Boolean,
    val scaffoldInsets: ScaffoldInsets?,
    val padding: PaddingValues?,
    val state: ScaffoldStyle?,
    val bottomBar: ((Composer, Int) -> Unit)?,
    val flags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming int is ignored; only the captured flags shape the call.
     */
    override fun invoke(composer: Composer, currentScreen: Int) {
        // The lowest bit is set only on the first word; extraFlags goes to updateChangedFlags
        // unchanged.
        val d: Int = ComposeUtils.updateChangedFlags(flags or 1)
        val d2: Int = ComposeUtils.updateChangedFlags(extraFlags)
        HiddenState.scaffold(
            title,
            visible,
            enabled,
            expanded,
            insets,
            content,
            overlay,
            sheet,
            fab,
            showTopBar,
            showBottomBar,
            showDrawer,
            scaffoldInsets,
            padding,
            state,
            bottomBar, composer,
            d,
            d2
        )
    }
}
