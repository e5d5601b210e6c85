/*
 * Turns one saved-location item into a three-argument composable function that draws the item's
 * cell through TableCells.SimpleCell with the given colours. The fixed horizontal padding from
 * resources is chained before the caller's modifier, so whatever the caller supplies is applied
 * inside that padding.
 */
package address

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components2.SimpleCellColors
import app.ui.components2.TableCells
import app.R
import app.location.AddressItem as SavedLocationItem

class LocationRowComposable(val item: SavedLocationItem, val actions: SimpleCellColors) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, slotId: Int) {
        // Main content of the location row
        TableCells.SimpleCell(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_padding)).then(modifier),
            item.cellItem,
            colors = actions,
        )
    }
}
