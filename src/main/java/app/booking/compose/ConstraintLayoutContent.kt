/*
 * Lays out two children in a constraint layout scope: ViaStopsList is constrained to one new
 * reference, and a top-padded DualTextRow is constrained to the other. Each run writes the shared
 * layout state, resets the scope and creates both references again. It then takes the constraint
 * blocks and the list callback from the composer's remembered slots, rebuilding one only when its
 * key input changed. ConstraintMeasurePolicy reads the layout state written here, so each run of
 * this body also makes the layout measure again.
 */
package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.PrimaryButtonModel
import app.domain.DomainAttributeExtra
import app.theme.Dimens
import layout.constraint.ConstraintScope

class ConstraintLayoutContent(private val stateHolder: MutableState<Unit>,
                              private val scope: ConstraintLayoutScope,
                              private val contentBlock: () -> Unit,
                              private val modifiers: BannerModel,
                              private val referencedIds: List<AddressInputFieldModel>,
                              private val layoutTag: String,
                              private val listener: (Boolean) -> Unit,
                              private val onRendered: (List<DomainAttributeExtra>) -> Unit,
                              private val enterSpec: PrimaryButtonModel,
                              private val exitSpec: PrimaryButtonModel
)
    : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // The body runs unless the low two bits of p2 equal 2 while the composer is skipping; in
        // that case skipToGroupEnd keeps the earlier output.
        if (p2 and 3 != 2 || !p1.skipping) {
            // The state uses neverEqualPolicy, so writing the same Unit again still counts as a
            // new value.
            stateHolder.value = Unit
            scope.reset()

            p1.startReplaceableGroup(871781292)
            val (radioColRef, button) = scope.createRefs()

            p1.startReplaceableGroup(2106335844)
            val buttonChanged = p1.changedInstance(button)
            var spreadValue = p1.rememberedValue()
            // SpreadConstraintBlock captures button, so a changed reference instance builds a new
            // block; Composer.Empty marks the first composition.
            if (buttonChanged || spreadValue === Composer.Empty) {
                spreadValue = SpreadConstraintBlock(button)
                p1.updateRememberedValue(spreadValue)
            }
            val spreadBlock = spreadValue as (ConstraintScope) -> Unit
            p1.endReplaceableGroup()
            val listModifier = with(scope) { Modifier.constrainAs(radioColRef, spreadBlock) }

            p1.startReplaceableGroup(2106353567)
            val onRenderedChanged = p1.changedInstance(onRendered)
            var renderedValue = p1.rememberedValue()
            // Wrapping onRendered gives a stable function object, replaced only when the caller
            // passes a different onRendered instance.
            if (onRenderedChanged || renderedValue === Composer.Empty) {
                renderedValue = WrappedFunction(onRendered, 0)
                p1.updateRememberedValue(renderedValue)
            }
            val onStopsSelected = renderedValue as (List<DomainAttributeExtra>) -> Unit
            p1.endReplaceableGroup()
            ViaStopsList(listModifier, modifiers, referencedIds, layoutTag, listener, onStopsSelected, p1, 0)

            val buttonModifier = Modifier.padding(top = Dimens.Dimen24Sixth)
            p1.startReplaceableGroup(2106361463)
            var boundsValue = p1.rememberedValue()
            // ConstrainBoundsBlock is a stateless object, so it is stored once with no key to
            // compare.
            if (boundsValue === Composer.Empty) {
                boundsValue = ConstrainBoundsBlock
                p1.updateRememberedValue(boundsValue)
            }
            val boundsBlock = boundsValue as (ConstraintScope) -> Unit
            p1.endReplaceableGroup()
            DualTextRow(with(scope) { buttonModifier.constrainAs(button, boundsBlock) }, enterSpec, exitSpec, p1, 0)
            p1.endReplaceableGroup()
        } else {
            p1.skipToGroupEnd()
        }
    }
}
