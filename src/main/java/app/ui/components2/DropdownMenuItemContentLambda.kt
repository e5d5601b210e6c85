/*
 * Draws one menu item's text with n4_2.b using default styling, and skips through w() when the p3
 * bits equal 16 under mask 17 and t() returns false.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import R.n4_2

class DropdownMenuItemContentLambda(
    private val text: String
) : (E.e0_2, Composer, Int) -> Unit {
    override fun invoke(p1: E.e0_2, composer: Composer, p3: Int) {
        if (((p3 and 17) != 16 || !composer.t())) {
            n4_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.w()
            return
        }
    }
}
