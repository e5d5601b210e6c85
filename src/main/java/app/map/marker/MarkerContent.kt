package app.map.marker

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.theme.PassengerTheme
import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarker
import mapmodels.ViaMapMarkerModel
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

/** The map marker icon of a drawable (moved here from MarkerContentKt.kt, where it was `Context.bitmapDescriptorFromDrawable`, under the name the map styling calls). */
fun toBitmapDescriptor(context: Context, id: Int): BitmapDescriptor? {
    // Null if the resource cannot be loaded. toBitmap uses the drawable's intrinsic size.
    val drawable = ResourcesCompat.getDrawable(context.resources, id, null) ?: return null
    return BitmapDescriptorFactory.fromBitmap(drawable.toBitmap())
}

/**
 * A map marker's content, as the booking map's marker view renders it into the marker's bitmap:
 * an address marker's bubble, a stop's number; other kinds draw nothing.
 */
@Composable
fun drawMapMarker(model: MapMarker) {
    when (model) {
        is AddressMapMarkerModel -> drawMarkerContent(model)
        is ViaMapMarkerModel -> Text(model.number.toString())
        else -> Unit
    }
}
