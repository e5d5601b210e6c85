/*
 * Composable body stored as a Function2 of Composer and Int. It passes the imageResource obtained
 * for badge.resourceId to R.t1_2.a, together with the palette's secondary colour.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme.PassengerTheme
import app.coupon.cell.IconModel

class BadgeIconContent(badge: IconModel) : Function2<Composer, Int, Unit> {

    val badge: IconModel

    init {
        this.badge = badge
    }

    override fun invoke(compose: Composer, i: Int) {

        // When the low two bits of i equal 2 and t() is true, control goes to w() instead of the
        // icon.
        if (i and 3 xor 2 == 0 && compose.t()) {
            compose.w()
        } else {

            val content = Ac.k.c(Modifier.a_2.b)

            val imageResource = Q0.e_2.a(badge.resourceId, compose, 0)

            compose.K(41216666)
            val cs = compose.e(PassengerTheme.shapeDefault) as ColorPalette
            compose.B()

            R.t1_2.a(imageResource, null, content, cs.secondary, compose, 48, 0)
        }
    }
}
