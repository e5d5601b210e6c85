/*
 * Passes labelRes, state and the negated isDisabled flag to K0_2.c from inside a Composer
 * function, with false, null and fixed ints for the remaining arguments.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import composables.C0_2
import composables.K0_2

class BankAccountSelector(
    val labelRes: Int,
    val state: C0_2,
    val isDisabled: Boolean
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            // labelRes goes in ninth, after two false flags and two nulls, so this order must
            // match K0_2.c's parameters.
            K0_2.c(
                !isDisabled,
                state,
                null,
                null,
                false,
                false,
                null,
                null,
                labelRes,
                composer,
                64,
                252
            )
        }
    }
}
