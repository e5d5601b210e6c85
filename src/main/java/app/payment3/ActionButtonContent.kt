/*
 * Draws a primary button labelled from a string resource and passes each tap to the click handler
 * it was built with. An instance is called as composable content with a composer and change flags.
 */
package app.payment3

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel
import resources.StringResources
import app.theme.Dimens
import app.ui.components2.PrimaryButton

/**
 * Only the click handler is stored, because the label resource and the padding are fixed here, so
 * instances differ only in what a tap does.
 */
internal class ActionButtonContent(
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The mask 0x1FC sets bits 2 to 8, so the seven arguments after the model are marked defaulted
     * and the modifier and model count as supplied.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Masking changed with 3 keeps its low two bits. For example, changed = 6 gives 2, and if
        // composer.t() also returns true, no button is emitted.
        if ((changed and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            // Trailing arguments: composer, changed flags and the mask of defaulted parameters
            PrimaryButton(
                f_2.j(Modifier, 0.0f, 0.0f, Dimens.Dimen16Second, Dimens.Dimen16Second, 3),
                PrimaryButtonModel(
                    StringResources.get(2131951867, composer),
                    null,
                    false,
                    false,
                    onClick = this@ActionButtonContent.onClick
                ),
                null,
                null,
                false,
                0,
                null,
                null,
                null,
                composer,
                0,
                0x1FC
            )
        }
    }
}
