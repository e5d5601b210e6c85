package app.offer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.ui.card.ValueItemCard
import app.ui.components2.PrimaryButton
import app.vehicles.VehicleItemModel
import ui.offer.OfferCellModel

/**
 * Used by its callers (`ComposeFunctionRenderer` and
 * `ComposableDispatcher` restart these two): the vehicle list, one card for each offer of the
 * route's fleets, the chosen one marked and showing its priced fare (the view model's
 * `offerItemState`), and the button that confirms the choice.
 */
@Composable
fun VehicleListScreen(viewModel: VehicleListViewModel) {
    val items by viewModel.offerItemsLiveData.observeAsState(emptyList())
    val priced by viewModel.offerItemState.observeAsState()
    val confirm by viewModel.confirmButtonState.observeAsState()
    Column {
        for (item in items) {
            VehicleItemCard(VehicleItemModel(item.id, item.title, item.isSelected, priced?.takeIf { it.id == item.id }?.fare, item.onClick, item.offerIcon, item.offerIconResId))
        }
        confirm?.let { PrimaryButton(model = it, enabled = true) }
    }
}

/** One vehicle row: its choice mark, then the offer's item card, its icon, its name and, once priced, its fare. */
@Composable
fun VehicleItemCard(model: VehicleItemModel) {
    Row(Modifier.clickable { model.onClick(model.id) }) {
        RadioButton(selected = model.isSelected, onClick = { model.onClick(model.id) })
        ValueItemCard(model = OfferCellModel(model.id, model.title, model.iconUrl, model.fallbackIcon, fare = model.fare, isSelected = model.isSelected, onOfferItemSelected = model.onClick))
    }
}
