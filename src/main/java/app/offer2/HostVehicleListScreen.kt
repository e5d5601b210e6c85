package app.offer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.ui.components2.PrimaryButton

/**
 * The vehicle list: one row for each offer of the route's fleets, the chosen one marked, and the
 * button that confirms the choice.
 */
@Composable
fun HostVehicleListScreen(viewModel: VehicleListViewModel) {
    val items by viewModel.offerItemsLiveData.observeAsState(emptyList())
    val confirm by viewModel.confirmButtonState.observeAsState()
    Column {
        for (item in items) {
            Row(Modifier.clickable { item.onClick(item.id) }) {
                RadioButton(selected = item.isSelected, onClick = { item.onClick(item.id) })
                Text(item.title)
            }
        }
        confirm?.let { PrimaryButton(model = it, enabled = true) }
    }
}
