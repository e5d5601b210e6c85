/*
 * Shows a colored primary button labelled from a string resource and forwards taps to the stored
 * handler. It is called as composable content taking a composer and change flags.
 */
package app.payment3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel
import resources.StringResources
import app.ui.components2.PrimaryButtonColored

internal class ActionSlotContent(
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The mask 0x7FD sets bit 0 and bits 2 to 10, so every argument except the model is treated as
     * defaulted, including the plain Modifier.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 passes this test and changed = 3 does not. On a pass with composer.t() true,
        // only composer.w() runs.
        if ((changed and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            // Trailing arguments: composer, changed flags and the mask of defaulted parameters
            PrimaryButtonColored(
                Modifier,
                PrimaryButtonModel(
                    StringResources.get(2131951865, composer),
                    null,
                    false,
                    false,
                    onClick = this@ActionSlotContent.onClick
                ),
                0L,
                0L,
                0L,
                null,
                null,
                0,
                null,
                null,
                null,
                composer,
                0,
                0,
                0x7FD
            )
        }
    }
}
