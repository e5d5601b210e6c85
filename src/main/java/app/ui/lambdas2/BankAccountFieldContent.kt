/*
 * Adapts three captured values into a function of a Composer and an int whose body either calls
 * only composer.w() or passes them on to p_2.a.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import composables.d_2
import composables.g0_2
import composables.p_2

class BankAccountFieldContent(
    val isDisabled: Boolean,
    val sheetState: d_2,
    val style: g0_2
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            // 0x1c0 is 448, which sets bits 6 to 8, and g0_2.l shifted left by 9 starts at bit 9,
            // so the two parts never overlap.
            p_2.a(
                !isDisabled,
                sheetState,
                Uk.B_2.i,
                style,
                composer,
                0x1c0 or (g0_2.l shl 9)
            )
        }
    }
}
