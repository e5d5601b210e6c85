/*
 * Turns the view model's LiveData streams into Compose state, using defaults until each stream
 * emits, and passes them to a stateless content composable. That composable draws a sheet header
 * and, inside it, the coupon rows followed by one add-code cell.
 */
package app.promocodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import app.coupon.CouponListViewModelBase
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.coupon.view.CouponAddCellModel
import app.coupon.view.CouponListItem
import app.ui.components2.SheetHeader

@Composable
fun CouponListScreen(viewModel: CouponListViewModelBase) {
    val modal by viewModel.isModal.observeAsState(false)
    val isUpdate by viewModel.isUpdating.observeAsState(false)
    val error by viewModel.hasError.observeAsState(false)
    val toolbar by viewModel.toolbarModel.observeAsState(ToolbarModel())
    val input by viewModel.inputFieldModel.observeAsState(InputFieldModel())
    // The no-op click handler is remembered, so the placeholder keeps the same handler instance
    // across recompositions.
    val primary by viewModel.primaryButtonModel.observeAsState(PrimaryButtonModel("", onClick = remember { {} }))
    val items by viewModel.listItems.observeAsState(emptyList<CouponListItem>())

    CouponListContent(modal, isUpdate, error, toolbar, input, primary, items)
}

@Composable
fun CouponListContent(
    modal: Boolean,
    isUpdate: Boolean,
    error: Boolean,
    toolbar: ToolbarModel,
    input: InputFieldModel,
    primary: PrimaryButtonModel,
    items: List<CouponListItem>
) {
    // The drag handle shows only in modal mode, the header is disabled while an error is flagged,
    // and it is selected while an update runs.
    SheetHeader(
        showdraghandle = modal,
        enabled = !error,
        selected = isUpdate,
        toolbar = toolbar,
    ) {
        // The copy leaves the observed list untouched; three coupon rows become four entries, with
        // the add cell at index 3.
        val mutable = ArrayList(items)
        mutable.add(CouponAddCellModel(input, primary))
        ItemList(mutable, currentComposer, 0)
    }
}
