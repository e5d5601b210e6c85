/*
 * Draws the text slot of a payment cell. TableCells.SimpleCell shows the cell model with
 * Dimens.cellHorizontalPadding added to both sides of the incoming modifier; the call is skipped
 * when the modifier is unchanged and the composer allows skipping.
 */
package app.lorbetec.hilt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.CellModel
import app.ui.components2.TableCells
import app.theme.Dimens

class PaymentMethodItemContent(
    val cellModel: CellModel,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, intValue: Int) {
        val i = if ((intValue and 6) == 0) intValue or if (composer.changed(modifier)) 4 else 2 else intValue

        if ((i and 19) != 18 || !composer.skipping) {
            TableCells.SimpleCell(modifier.padding(horizontal = Dimens.cellHorizontalPadding), cellModel)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
