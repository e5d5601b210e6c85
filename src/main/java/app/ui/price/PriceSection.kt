package app.ui.price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prebooking.VehicleState

/**
 * The booked vehicle: its name and capacity; a tap calls the state's onClick when it has one.
 */
@Composable
fun PriceSection(modifier: Modifier?, model: VehicleState) {
    val onClick = model.onClick
    Column(if (onClick != null) (modifier ?: Modifier).clickable(onClick = onClick) else modifier ?: Modifier) {
        listOfNotNull(model.title, model.capacityLabel).forEach { Text(text = it) }
    }
}
