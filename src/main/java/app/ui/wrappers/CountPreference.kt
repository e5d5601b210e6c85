/*
 * Shows a single-choice list of dropdown items inside one restart group. Each row has a radio
 * button and the item's icon, and tapping an enabled row passes that item to onSelect. The system
 * back press runs onBack, and the close button runs onDismiss. When the group ends,
 * ListContentComposable is registered with the same arguments, so Compose can rerun ListContent on
 * its own.
 */
package app.ui.wrappers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import composables.DropdownItem

/**
 * The list, restarted by ListContentComposable: one row per item,
 * the selected one marked, a pick handed to onSelect; back goes to onBack, close to onDismiss.
 */
object CountPreference {
    /**
     * An item is marked by equality with selectedItem, so a null selectedItem marks no row; an
     * empty items list still shows the close button.
     */
    @JvmStatic
    fun ListContent(
        selectedItem: DropdownItem?, items: List<DropdownItem>, onBack: Function0<*>, onSelect: (DropdownItem) -> Unit,
        onDismiss: Function0<*>, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_444)
        BackHandler { onBack.invoke() }
        Column {
            for (item in items) {
                // A disabled item still gets its row, but the row ignores taps and its radio
                // button is drawn disabled.
                Row(Modifier.clickable(item.enabled) { onSelect(item) }) {
                    // The radio button has a null onClick, so a tap on it falls to the row's
                    // clickable.
                    RadioButton(item == selectedItem, null, enabled = item.enabled)
                    Icon(painterResource(item.icon), null)
                }
            }
            TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.close)) }
        }
        // When endRestartGroup returns a scope, the forwarder keeps every argument except the
        // composer and passes changed on.
        composer.endRestartGroup()?.updateScope(
            ListContentComposable(selectedItem, items, onBack, onSelect, onDismiss, changed) as (Composer, Int) -> Unit
        )
    }
}
