/*
 * Draws an icon from a fixed resource id. Its colour is the palette's secondary when
 * item.isSelected and tertiary otherwise. The caller's modifier is chained with a
 * dimension-resource modifier from f_2.f. The modifier and item flags are widened into bits 1–2
 * and 4–5. When W() returns non-null, its d field then gets a BadgeIconRecomposer built with the
 * original changed value.
 */
package app.ui.components2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.offer.Selectable
import recompose.BadgeIconRecomposer
import app.theme.ColorPalette
import app.theme.PassengerTheme

fun BadgeIcon(modifier: Modifier, item: Selectable, compose: Composer, changed: Int) {

    val startRestartGroup = compose.q(182191580)

    var i = changed
    if (changed and 6 == 0) {
        i = changed or if (startRestartGroup.J(modifier)) 4 else 2
    }

    if (changed and 48 == 0) {
        // Bit 64 of changed decides which check sets item's pair: J when clear, m when set. A true
        // result gives 32, a false one 16.
        val itemChanged = if (changed and 64 == 0) startRestartGroup.J(item) else startRestartGroup.m(item)
        i = i or if (itemChanged) 32 else 16
    }

    if (i and 19 xor 18 != 0 || !startRestartGroup.t()) {
        val painter = Q0.e_2.a(2131165489, startRestartGroup, 0)

        val defaultColor = if (item.isSelected) {
            startRestartGroup.K(-1415108041)
            startRestartGroup.K(41216666)
            val cs = startRestartGroup.e(PassengerTheme.shapeDefault) as ColorPalette
            startRestartGroup.U(false)
            cs.secondary
        } else {
            startRestartGroup.K(-1415106889)
            startRestartGroup.K(41216666)
            val cs = startRestartGroup.e(PassengerTheme.shapeDefault) as ColorPalette
            startRestartGroup.U(false)
            cs.tertiary
        }

        startRestartGroup.U(false)

        R.t1_2.a(painter, null, modifier.j(f_2.f(Modifier.a_2.b, Q0.f_2.a(2131100479, startRestartGroup))), defaultColor, startRestartGroup, 48, 0)

    } else {
        startRestartGroup.w()
    }

    val surfaceScope = startRestartGroup.W()
    if (surfaceScope != null) {
        surfaceScope.d = BadgeIconRecomposer(modifier, item, changed)
    }
}
