/*
 * Has the same shape as the display variant, but also holds style, which only picks the third
 * argument passed to W1_2.b.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import composables.W1_2
import composables.g0_2
import composables.z1_2

class BankAccountFieldEditor(
    val model: z1_2,
    val isDisabled: Boolean,
    val style: g0_2
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            // style equal to g0_2.v gives 7 and any other style gives 6. Unlike the display
            // variant, the tenth argument here is 0 rather than 384.
            W1_2.b(
                model,
                !isDisabled,
                if (style == g0_2.v) 7 else 6,
                null,
                null,
                0,
                0,
                null,
                composer,
                0,
                248
            )
        }
    }
}
