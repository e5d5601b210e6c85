/*
 * Lays out the option cells with horizontal padding, and passes the list through unchanged.
 */
package app.booking.offer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.model.OptionCellModel
import app.theme.Dimens
import app.ui.components2.SheetItemList as OptionCells

@Composable
fun AnimatedVisibilityScope.OptionsButtonsContent(
    optionsButtonModels: List<OptionCellModel>
) {
    // OptionCells is an import alias for SheetItemList.
    OptionCells(
        Modifier.padding(horizontal = Dimens.Dimen10Alias),
        optionsButtonModels
    )
}
