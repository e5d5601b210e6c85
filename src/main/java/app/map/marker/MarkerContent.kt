package app.map.marker

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel

/** The ETA chip: the minutes, once an ETA is known. */
@Composable
fun drawEtaIcon(state: MapMarkerChipEtaModel) {
    state.eta?.let { Text(text = it.toString(), color = PassengerTheme.colors.secondary) }
}

/**
 * The ETA above a pickup marker (MarkerContentKt's drawAddressMarker): its text, after its icon when
 * one is given. The caller gives no icon, no description and 0 for the last value, which no file
 * tells the use of.
 */
@Composable
fun drawEtaIcon(icon: Int?, text: String, contentDescription: String?, value: Float) {
    if (icon != null) {
        Icon(painter = painterResource(icon), contentDescription = contentDescription, modifier = Modifier.size(24.dp))
    }
    Text(text = text)
}

/** The prebooking chip: its icon. */
@Composable
fun drawIconFor(state: MapMarkerChipPrebookingModel) {
    Icon(
        painter = painterResource(state.iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = PassengerTheme.colors.secondary,
    )
}
