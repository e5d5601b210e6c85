/*
 * Turns one saved-location item into a composable function that draws its start icon through
 * TableCells.IconCell. The icon is tinted with the start-icon tint from the given cell colours and
 * is laid out only by the caller's modifier.
 */
package address

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.SimpleCellColors
import app.ui.components2.TableCells
import app.location.AddressItem as SavedLocationItem

class LocationRowIconComposable(val item: SavedLocationItem, val actions: SimpleCellColors) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, slotId: Int) {
        // Leading icon of the location row
        TableCells.IconCell(
            modifier = modifier,
            icon = item.cellItem.startIcon,
            iconTint = actions.startIconTint
        )
    }
}
