package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.offer.OfferCellModel

/**
 * The offer screen's card of its current offer: the ride option, its seats, the fare (the full one
 * beside a discounted one), the pickup estimate and the fare's type. A tap picks another option
 * where the card offers one.
 */
@Composable
fun EstimateItem(modifier: Modifier, cellModel: OfferCellModel) {
    Column(modifier = modifier.clickable { cellModel.onOfferItemSelected?.invoke(cellModel.id) }) {
        Text(text = cellModel.name)
        Text(text = cellModel.seats)
        cellModel.fare?.let { Text(text = it) }
        cellModel.discountedFare?.let { Text(text = it) }
        Text(text = cellModel.eta)
        cellModel.fareType?.let { Text(text = it) }
    }
}
