/*
 * Content lambda that shows a PrimaryButton for the given label and onClick, with the modifier
 * built by f_2.j from Dimen16Second; it is skipped when the low two bits of changed equal 2 and
 * t() returns true.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens

class LabelButtonLambda(
    val label: String,
    val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val padding = Dimens.Dimen16Second
            PrimaryButton(
                androidx.compose.foundation.layout.f_2.j(Modifier.a_2.b, 0.0f, 0.0f, padding, padding, 3),
                PrimaryButtonModel(label, null, false, false, onClick = onClick),
                null, null, false, 0, null, null, null, composer, 0, 508
            )
        }
    }
}
