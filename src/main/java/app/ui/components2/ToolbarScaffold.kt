package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.booking.extras.ExtrasItemModel
import app.coupon.model.ToolbarModel

/**
 * A screen under its toolbar; while any of the loading flags is set a progress indicator shows
 * above the content.
 */
@Composable
fun ToolbarScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    isPriceLoading: Boolean,
    isAddressLoading: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        Toolbar(toolbarModel, 0f, 0f, 0f, currentComposer, 0, 14)
        if (isLoading || isPriceLoading || isAddressLoading) CircularProgressIndicator()
        content()
    }
}

/**
 * The booking's extras as the extras card shows them (AttributeList, under this
 * name at its caller): each extra with its price, the edit action and the extras' total, [note].
 */
@Composable
fun ExtrasList(modifier: Modifier?, items: List<ExtrasItemModel>, note: String, onClick: () -> Unit) =
    AttributeList(modifier ?: Modifier, items, note, onClick)
