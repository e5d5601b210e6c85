/*
 * Builds a full-width, padded constraint layout whose children come from ConstraintLayoutContent
 * and whose measuring comes from ConstraintMeasurePolicy. It remembers a Measurer, a
 * ConstraintLayoutScope, a Boolean state, a ConstraintMeasurer over that scope and a Unit state,
 * in that order, and shares them. The policy reads both states and uses the measurer, ToggleAction
 * flips the Boolean state, the semantics block hands the measurer to setDesignInfo, and the
 * content writes the Unit state. Each rememberedValue call reads the next slot, so these calls
 * must keep their order across compositions.
 */
package app.booking.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.PrimaryButtonModel
import app.domain.DomainAttributeExtra
import app.theme.Dimens
import layout.constraint.ConstraintMeasurer

class EditAsapFormContent(private val scopeState: BannerModel,
                          private val stops: List<AddressInputFieldModel>,
                          private val tag: String,
                          private val onToggle: (Boolean) -> Unit,
                          private val onStopsChanged: (List<DomainAttributeExtra>) -> Unit,
                          private val enterSpec: PrimaryButtonModel,
                          private val exitSpec: PrimaryButtonModel): (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Same skip rule as in ConstraintLayoutContent: when the low two bits of p2 equal 2 and
        // the composer is skipping, the previous output is reused.
        if (p2 and 3 != 2 || !p1.skipping) {
            val radioGroupHeaderModifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.Dimen24Alias, top = Dimens.Dimen8Alias,
                            end = Dimens.Dimen24Alias, bottom = Dimens.Dimen24Alias)

            // ConstraintLayout
            p1.startReplaceableGroup(-1003410150)
            p1.startReplaceableGroup(212064437)
            p1.endReplaceableGroup()

            // Density is used only when the Measurer is first made; as that remember has no key, a
            // later density change keeps the old Measurer.
            val density = p1.consume(LocalDensity)
            var measurerValue = p1.rememberedValue()
            if (measurerValue === Composer.Empty) {
                measurerValue = Measurer(density)
                p1.updateRememberedValue(measurerValue)
            }
            val measurer = measurerValue as Measurer

            var scopeValue = p1.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = ConstraintLayoutScope()
                p1.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ConstraintLayoutScope

            var extrasValue = p1.rememberedValue()
            if (extrasValue === Composer.Empty) {
                // Starts false; ToggleAction negates it and ConstraintMeasurePolicy reads it
                // during measure, so each toggle asks for a new measure.
                extrasValue = mutableStateOf(false, structuralEqualityPolicy())
                p1.updateRememberedValue(extrasValue)
            }
            val extrasState = extrasValue as MutableState<Boolean>

            var measureValue = p1.rememberedValue()
            if (measureValue === Composer.Empty) {
                measureValue = ConstraintMeasurer(scope)
                p1.updateRememberedValue(measureValue)
            }
            val measure = measureValue as ConstraintMeasurer

            var layoutValue = p1.rememberedValue()
            if (layoutValue === Composer.Empty) {
                // With neverEqualPolicy every write counts as a change, even Unit over Unit;
                // ConstraintLayoutContent writes it each time its body runs.
                layoutValue = mutableStateOf(Unit, neverEqualPolicy())
                p1.updateRememberedValue(layoutValue)
            }
            val layoutState = layoutValue as MutableState<Unit>

            // The policy is rebuilt when measurer compares unequal to the previous value; the
            // remembered states it captures stay the same objects.
            val measurerChanged = p1.changed(measurer) or p1.changed(257)
            var policyValue = p1.rememberedValue()
            if (measurerChanged || policyValue === Composer.Empty) {
                policyValue = ConstraintMeasurePolicy(layoutState, measurer, measure, extrasState)
                p1.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as MeasurePolicy

            var contentValue = p1.rememberedValue()
            if (contentValue === Composer.Empty) {
                // Kind 0 makes this a toggle of extrasState that also writes to measure; it is
                // remembered once with no key.
                contentValue = ToggleAction(0, extrasState, measure)
                p1.updateRememberedValue(contentValue)
            }
            val content = contentValue as () -> Unit

            val designInfoChanged = p1.changed(measurer)
            var designInfoValue = p1.rememberedValue()
            if (designInfoChanged || designInfoValue === Composer.Empty) {
                // Kind 0 of InitializerFunction passes the semantics receiver and this measurer to
                // setDesignInfo; the block is rebuilt when measurer changes.
                designInfoValue = InitializerFunction(measurer, 0)
                p1.updateRememberedValue(designInfoValue)
            }
            val semanticsModifier = radioGroupHeaderModifier
                    .semantics(false, designInfoValue as (SemanticsPropertyReceiver) -> Unit)

            // rememberComposableLambda keeps one composable lambda under its key and updates it
            // with the newly built ConstraintLayoutContent on each run.
            MultiMeasureLayout(semanticsModifier,
                    rememberComposableLambda(1200550679, true,
                            ConstraintLayoutContent(layoutState, scope,
                                    content,
                                    scopeState,
                                    stops,
                                    tag,
                                    onToggle,
                                    onStopsChanged,
                                    enterSpec,
                                    exitSpec
                            ), p1),
                    measurePolicy, p1, 48)

            // Closes the outer replaceable group opened before the measurer setup; start and end
            // calls must stay paired.
            p1.endReplaceableGroup()
        } else {
            p1.skipToGroupEnd()
        }
    }
}
