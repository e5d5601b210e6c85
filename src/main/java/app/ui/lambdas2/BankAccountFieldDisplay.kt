/*
 * Adapts a model and the isDisabled flag into a Composer function that calls W1_2.b with the
 * negated flag, a fixed 6, and nulls or zeros for the rest.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import composables.W1_2
import composables.z1_2

class BankAccountFieldDisplay(
    val model: z1_2,
    val isDisabled: Boolean
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // When the two low bits of changed equal 2 and composer.t() returns true, W1_2.b is not
        // called at all.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            W1_2.b(
                model,
                !isDisabled,
                6,
                null,
                null,
                0,
                0,
                null,
                composer,
                384,
                248
            )
        }
    }
}
