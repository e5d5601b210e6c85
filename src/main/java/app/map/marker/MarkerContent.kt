package app.map.marker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme
import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel

/**
 * An address marker's bubble content, as the marker's button lambda draws it: its chip's status
 * (when the chip can show) and its address label, each swapping to a loading animation while the
 * marker loads.
 */
@Composable
fun drawMarkerContent(addressMarkerModel: AddressMapMarkerModel) {
    if (addressMarkerModel.chip.canShow) {
        statusContentLambda(addressMarkerModel.isLoading, addressMarkerModel.chip)()
    }
    AnimatedContent(
        targetState = addressMarkerModel.isLoading,
        label = "",
        content = animatedLabelContent(addressMarkerModel.description)
    )
}

/** The ETA chip: the minutes, once an ETA is known. */
@Composable
fun drawEtaIcon(state: MapMarkerChipEtaModel) {
    state.eta?.let { Text(text = it.toString(), color = PassengerTheme.colors.secondary) }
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
