/*
 * Draws the icon's resourceId as a painter through t1_2.a, tinted with the g() value of the o0_2
 * palette read from p0_2.a_5; w() replaces drawing when the skip check holds.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import app.coupon.cell.IconModel
import R.o0_2
import R.p0_2
import R.t1_2

class IconContentLambda(
    private val icon: IconModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        if (((p2 and 3) != 2 || !composer.t())) {
            val painter = Q0.e_2.a(icon.resourceId, composer, 0)
            composer.K(-442445211)
            val colors = composer.e(p0_2.a_5) as o0_2
            composer.B()
            t1_2.a(painter, null, null, colors.g(), composer, 48, 4)
        } else {
            composer.w()
            return
        }
    }
}
