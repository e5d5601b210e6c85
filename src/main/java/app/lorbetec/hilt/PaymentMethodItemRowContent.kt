/*
 * Draws the list row at one index. It looks up the payment method, draws a palette-coloured
 * divider above every row except the first, then draws PaymentMethodItem with vertical spacing.
 * The index must be in range, or paymentMethods[index] throws.
 */
package app.lorbetec.hilt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.CellModel
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme

class PaymentMethodItemRowContent(
    val paymentMethods: List<CellModel>
) : Function4<F.c_2, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: F.c_2, index: Int, composer: Composer, intValue1: Int) {
        val i = if ((intValue1 and 6) == 0) {
            intValue1 or if (composer.changed(itemScope)) 4 else 2
        } else intValue1

        val i2 = if ((intValue1 and 48) == 0) {
            i or if (composer.changed(index)) 32 else 16
        } else i

        // A skip needs 146, the 'same' bits of the groups at masks 6, 48 and 384. The checks above
        // set only the first two (2 and 16), so the third must already be present in intValue1.
        if ((i2 and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val cellModel = paymentMethods[index]
        composer.startReplaceableGroup(777678234)

        composer.startReplaceableGroup(-1637481787)
        val modifier = Modifier.Companion
        // Rows with an index above 0 get a divider first, so dividers fall only between rows.
        if (index != 0) {
            composer.startReplaceableGroup(41216666)
            val paletteAttr = composer.consume(PassengerTheme.localPalette) as ColorPalette
            composer.endReplaceableGroup()

            val dividerColor = paletteAttr.divider
            R.J0_2.a(
                modifier.padding(horizontal = Dimens.dividerHorizontalPadding),
                dividerColor,
                0.0f,
                0.0f,
                composer,
                6,
                12
            )
        }
        composer.endReplaceableGroup()

        // i = 48 settles PaymentMethodItem's modifier group, so only the cell model is compared
        // there.
        PaymentMethodItem(
            cellModel = cellModel,
            modifier = modifier.padding(vertical = Dimens.spacing),
            composer = composer,
            i = 48
        )
        composer.endReplaceableGroup()
    }
}
