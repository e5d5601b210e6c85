/*
 * Fills a dropdown menu with one entry per string. Each entry is built from an ItemClickAction and
 * a DropdownMenuItemContentLambda that shows the string, with themed dividers between entries. An
 * empty list draws nothing.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme.PassengerTheme
import app.ui.mapping.ItemClickAction
import R.J0_2
import R.L_2

class DropdownMenuItemsLambda(
    private val items: List<String>,
    private val onItemClick: (String) -> Unit
) : (E.v_2, Composer, Int) -> Unit {
    override fun invoke(p1: E.v_2, composer: Composer, p3: Int) {
        if (((p3 and 17) != 16 || !composer.t())) {
            items.forEachIndexed { index, element ->
                composer.K(170931341)
                // The click action is rebuilt when J reports that onItemClick or the element
                // changed, or when h() gives the empty marker; otherwise the stored action is
                // reused, so each item keeps its own.
                val changed = composer.J(onItemClick) or composer.J(element)
                var onClick = composer.h()
                if (changed || onClick == Composer.a_2.a) {
                    onClick = ItemClickAction(2, onItemClick, element)
                    composer.C(onClick)
                }
                val itemClick = onClick as () -> Unit
                composer.B()
                L_2.b(
                    itemClick,
                    null,
                    false,
                    null,
                    null,
                    h0.b_2.c(-1792227051, DropdownMenuItemContentLambda(element), composer),
                    composer,
                    196608
                )
                composer.K(309721682)
                // A divider goes between items, not after the last one.
                if (index < items.size - 1) {
                    val modifier = androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f)
                    composer.K(41216666)
                    val colors = composer.e(PassengerTheme.shapeDefault) as ColorPalette
                    composer.B()
                    J0_2.a(modifier, colors.divider, 0.0f, 0.0f, composer, 6, 12)
                }
                composer.B()
            }
        } else {
            composer.w()
            return
        }
    }
}
