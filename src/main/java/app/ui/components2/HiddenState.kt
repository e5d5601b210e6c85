/*
 * Three-argument content block that passes model.isEnabled as the target value to x.p_2.a, whose
 * content is an AnimatedContentLambda built from every field of this class.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel

class HiddenState(
    val model: PrimaryButtonModel,
    val textColor: Long,
    val titleStyle: U0.G_2,
    val subtitleStyle: U0.G_2,
    val leadingContent: ButtonContent,
    val trailingContent: ButtonContent,
    val options: Int,
    val textModifier: Modifier
) : Function3<E.e0_2, Composer, Int, Unit> {

    override fun invoke(rowScope: E.e0_2, composer: Composer, changed: Int) {
        // Skipped only when changed has bit 4 set and bit 0 clear and t() returns true; rowScope
        // is never read.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.w()
        } else {
            val target = model.isEnabled
            x.p_2.a(
                target, null, null, null, "", null,
                h0.b_2.c(
                    -1420647457,
                    AnimatedContentLambda(model, textColor, titleStyle, subtitleStyle, leadingContent, trailingContent, options, textModifier),
                    composer
                ),
                composer, 1597440, 46
            )
        }
    }
}
