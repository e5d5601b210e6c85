/*
 * Draws a cell's trailing icon. It resolves the icon's resource id and passes it with the slot's
 * modifier and the theme palette's iconTint.
 */
package app.lorbetec.hilt

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.IconModel
import app.theme.ColorPalette
import app.theme.PassengerTheme

class PaymentMethodTrailingIconContent(
    val icon: IconModel,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, intValue: Int) {
        val i = if ((intValue and 6) == 0) intValue or if (composer.changed(modifier)) 4 else 2 else intValue

        if ((i and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val idResource = Q0.e_2.a(icon.resourceId, composer, 0)
        composer.startReplaceableGroup(41216666)
        val paletteAttr = composer.consume(PassengerTheme.localPalette) as ColorPalette
        composer.endReplaceableGroup()

        // (i shl 6) and 896 moves the modifier's flag group from mask 6 to mask 896, the group of
        // this call's third argument. For example, i = 4 (changed) gives 256, and or 48 yields
        // 304.
        R.t1_2.a(
            idResource,
            null,
            modifier,
            paletteAttr.iconTint,
            composer,
            (i shl 6) and 896 or 48,
            0
        )
    }
}
