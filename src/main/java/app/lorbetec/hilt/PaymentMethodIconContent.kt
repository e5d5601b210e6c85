/*
 * Draws a cell's leading icon. It resolves icon.resourceId through Q0.e_2.a and passes the result
 * on with the slot's modifier, through a size helper given Dimens.leadingIconSize.
 */
package app.lorbetec.hilt

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.IconModel
import app.theme.Dimens

class PaymentMethodIconContent(
    val icon: IconModel,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, intValue: Int) {
        // Only the modifier is compared; the icon is a constructor field and is not checked here.
        val i = if ((intValue and 6) == 0) {
            intValue or if (composer.changed(modifier)) 4 else 2
        } else intValue

        if ((i and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val idResource = Q0.e_2.a(icon.resourceId, composer, 0)
        R.t1_2.a(
            idResource,
            null,
            androidx.compose.foundation.layout.g_2.r(modifier, 0.0f, Dimens.leadingIconSize, 1),
            t0.Y_2.j,
            composer,
            3120,
            0
        )
    }
}
