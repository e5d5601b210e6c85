/*
 * Draws the item screen's small blocks, each inside its own Compose restart group. Every method
 * opens a group under its own key, draws, then closes the group. When the composer hands back a
 * scope, the method registers a restart lambda built from the same arguments, so that scope can
 * later re-run just that block.
 */
package app.ui.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import model.ScreenItem

/**
 * The item screen's blocks, with their restart lambdas (EmptyContent, LabelContent, ToolbarContent,
 * ToolbarContentEx): an empty box, a row of an icon over a title and its
 * subtitle, and the item's toolbar, which, when visible, hands a click and a long click on.
 */
object ItemBlocks {
    @JvmStatic
    fun emptyContent(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_411)
        Box(Modifier)
        // The restart lambda keeps changed, so a re-run passes the same flags it was first given.
        // A null from endRestartGroup means no restart lambda is registered.
        composer.endRestartGroup()?.updateScope(EmptyContent(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun toolbarContent(modifier: Modifier, item: ScreenItem.Item, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_413)
        Box(modifier)
        composer.endRestartGroup()?.updateScope(ToolbarContent(modifier, item, changed, defaults) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun toolbarContentEx(
        modifier: Modifier, item: ScreenItem.Item, enabled: Boolean, visible: Boolean, onClick: Function0<*>, onLongClick: Function0<*>,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_414)
        // With visible false no Box is emitted, but the group still closes and registers its
        // restart lambda. With enabled false the Box is drawn, but neither the click nor the long
        // click fires.
        if (visible) Box(modifier.combinedClickable(enabled, onLongClick = { onLongClick.invoke() }) { onClick.invoke() })
        composer.endRestartGroup()?.updateScope(
            ToolbarContentEx(modifier, item, enabled, visible, onClick, onLongClick, changed) as (Composer, Int) -> Unit
        )
    }

    @JvmStatic
    fun labelContent(icon: Int, changed: Int, composer: Composer, modifier: Modifier, title: String, subtitle: String?) {
        composer.startRestartGroup(-1_203_917_412)
        Row(modifier) {
            Icon(painterResource(icon), null)
            Column {
                Text(title)
                // A null subtitle leaves the title alone in the column.
                if (subtitle != null) Text(subtitle)
            }
        }
        composer.endRestartGroup()?.updateScope(LabelContent(icon, changed, modifier, title, subtitle) as (Composer, Int) -> Unit)
    }
}
