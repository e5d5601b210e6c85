package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.model.FlightInfoModel

/**
 * A booking's flight card: flight, time, terminal, passengers and bags, each line only when given;
 * tapping it calls the model's onClick when it has one.
 */
@Composable
fun FlightInfo(modifier: Modifier = Modifier, model: FlightInfoModel) {
    val onClick = model.onClick
    Column(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        listOfNotNull(
            model.flight, model.time, model.terminal,
            model.totalPassengers, model.totalSmallBags, model.totalLargeBags
        ).forEach { Text(text = it) }
    }
}
