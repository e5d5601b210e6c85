package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.ItemStatus

/**
 * The item screen's small blocks, with their restart lambdas (PlaceholderContent, PlaceholderContentAlt,
 * SwitchContentA, SwitchContentB): an empty placeholder box, and a switch
 * that shows [enabled] and hands a toggle to its action.
 */
object ComponentBlocks {
    @JvmStatic
    fun placeholderContent(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_401)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(PlaceholderContent(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun placeholderContentAlt(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_402)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(PlaceholderContentAlt(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun switchContentA(enabled: Boolean, content: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_403)
        Switch(enabled, { content.invoke() })
        composer.endRestartGroup()?.updateScope(SwitchContentA(enabled, content, changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun switchContentB(enabled: Boolean, content: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_404)
        Switch(enabled, { content.invoke() })
        composer.endRestartGroup()?.updateScope(SwitchContentB(enabled, content, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The item list in its large form (LargeContent): a header, each item (a click selects it) with
     * its actions handed the item, and a footer; while not [enabled] nothing is clickable.
     */
    @JvmStatic
    fun largeContent(
        state: SearchAddressViewModel, enabled: Boolean, onSelect: Function1<Any?, *>, onOpen: Function1<Any?, *>, footer: Function0<*>,
        onEdit: Function1<Any?, *>, onDelete: Function1<Any?, *>, onShare: Function1<Any?, *>, onCopy: Function1<Any?, *>,
        header: Function0<*>, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_405)
        Column {
            TextButton({ header.invoke() }, enabled = enabled) { Text("Header") }
            for (item in state.items) {
                Column(Modifier.clickable(enabled) { onSelect.invoke(item) }) {
                    KotlinStringChecks.actionsContent(
                        Modifier, item, { if (enabled) onOpen.invoke(item) }, { if (enabled) onEdit.invoke(item) },
                        { if (enabled) onDelete.invoke(item) }, { if (enabled) onShare.invoke(item) }, composer, 0
                    )
                    TextButton({ onCopy.invoke(item) }, enabled = enabled) { Text("Copy") }
                }
            }
            TextButton({ footer.invoke() }, enabled = enabled) { Text("Footer") }
        }
        composer.endRestartGroup()?.updateScope(
            LargeContent(state, enabled, onSelect, onOpen, footer, onEdit, onDelete, onShare, onCopy, header, changed)
                as (Composer, Int) -> Unit
        )
    }

    /** The selected item's status (StatusSelector's reading of [state]); a click runs [onClick], the close button [onDismiss]. */
    @JvmStatic
    fun stateContent(state: SearchAddressViewModel, onClick: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_406)
        val status = StatusSelector().invoke(state) as ItemStatus
        Column {
            Text(status.name, Modifier.clickable { onClick.invoke() })
            TextButton({ onDismiss.invoke() }) { Text("Close") }
        }
        composer.endRestartGroup()?.updateScope(StateContent(state, onClick, onDismiss, changed) as (Composer, Int) -> Unit)
    }
}
