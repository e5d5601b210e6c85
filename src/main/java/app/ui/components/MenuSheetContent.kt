/*
 * Builds the action sheet for one payment method. It wraps each callback so that the sheet closes
 * first, then passes the wrapped actions to MenuSheetItems.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun MenuSheetContent(
    paymentMethod: SearchAddressViewModel,
    onRemove: (SearchAddressViewModel) -> Unit,
    onSelect: (SearchAddressViewModel) -> Unit,
    onEdit: (SearchAddressViewModel) -> Unit,
    dismiss: () -> Unit
) {
    val modifier = Modifier.testTag("wallet_screen_menu_sheet_tag")
    // Every action calls dismiss before its callback, so the sheet is already closing when the
    // callback runs.
    val delete = {
        dismiss()
        onRemove(paymentMethod)
    }
    val select = {
        dismiss()
        onSelect(paymentMethod)
    }
    val edit = {
        dismiss()
        onEdit(paymentMethod)
    }
    val close = {
        dismiss()
    }
    MenuSheetItems(modifier, paymentMethod, delete, select, edit, close)
}
