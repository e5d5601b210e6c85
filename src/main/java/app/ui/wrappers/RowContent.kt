package app.ui.wrappers

import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lpm.LpmItem
import selection.PaymentSelectionState
import styles.StyleConfig

/**
 * A payment method list's item (PaymentItemRowBuilder's content): the method at the index, showing
 * its code, marked when it is the [selected] one; a tap hands it to [onSelect] while [enabled]. The
 * incentive, width and image loader are only held.
 */
class RowContent(
    private val items: List<*>, private val selected: Int, private val incentive: PaymentSelectionState?, private val width: Float,
    private val imageLoader: StyleConfig, private val enabled: Boolean, private val onSelect: (Any?) -> Unit, private val methods: List<*>,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        val item = methods[index as Int] as LpmItem
        Surface(Modifier.selectable(index == selected, enabled) { onSelect(item) }) {
            Text(item.code)
        }
    }
}

/** The key of a payment method list's item (PaymentItemRowBuilder, kind 0, which hands it in the content type's place): its method's code. */
class ListItemKey(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (items[index] as LpmItem).code
}
