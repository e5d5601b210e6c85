/*
 * Turns one saved-location item into a composable function that draws its end icon through
 * TableCells.IconCell. The icon is tinted with the end-icon tint from the given cell colours and
 * is laid out only by the caller's modifier.
 */
package address

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.SimpleCellColors
import app.ui.components2.TableCells
import app.location.AddressItem as SavedLocationItem

class LocationRowSecondaryComposable(val item: SavedLocationItem, val actions: SimpleCellColors) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, slotId: Int) {
        // Trailing icon of the location row
        TableCells.IconCell(
            modifier = modifier,
            icon = item.cellItem.endIcon,
            iconTint = actions.endIconTint
        )
    }
}
