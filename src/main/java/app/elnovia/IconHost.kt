/*
 * Draws the standard icon with a LayerTransforms block built from iconProvider, combined with the
 * caller's modifier. The block is cached and recreated only when iconProvider reports a change.
 * The flag checks on changed let an unchanged call take the skip branch.
 */
package app.elnovia

import R.o0_2
import R.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.IconModel
import app.theme.Dimens
import app.ui.components2.TableCells
import effects.LayerTransforms
import kotlin.jvm.functions.Function3
import kotlin.Unit
import modifiers.ModifierExtensions
import y.K_2

class IconHost(
    val iconProvider: K_2.a_2,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var flags = changed
        if ((changed and 6) == 0) {
            flags = changed or if (composer.J(modifier)) 4 else 2
        }
        if ((flags and 19) != 18 || !composer.t()) {
            composer.K(795403783)
            val providerChanged = composer.J(iconProvider)
            var layerBlock = composer.h()
            // The block is rebuilt when iconProvider reports a change or the slot read back equals
            // Composer.a_2.a, and it is then stored for later passes.
            if (providerChanged || layerBlock === Composer.a_2.a) {
                layerBlock = LayerTransforms(iconProvider, 1)
                composer.C(layerBlock)
            }
            composer.B()
            val composed = androidx.compose.ui.graphics.a_2.a(Modifier, layerBlock as LayerTransforms)
            val merged = modifier.j(ModifierExtensions.decorate(composed))
            val size = Dimens.iconSize
            val dp = g1.e_2(size)
            val token = IconModel(2131165571, dp, null, null, 12)
            composer.K(-442445211)
            val provider = p0_2.a_5
            val resources: o0_2 = composer.e(provider)
            composer.B()

            // Unlike DialogLambdas.iconContent, which forwards flags and 14, this call passes 0.
            TableCells.Icon(merged, token, resources.e(), composer, 0)
        } else {
            composer.w()
        }
    }
}
