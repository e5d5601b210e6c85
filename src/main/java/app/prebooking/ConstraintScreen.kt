/*
 * Composes the screen's constraint layout. A Measurer, a ConstraintLayoutScope, a Boolean trigger,
 * an m1.m_2 built from that scope and a Unit dirty state are kept in the composer's remembered
 * slots and created only on first composition. The measure policy and the semantics block are
 * rebuilt when their change checks report true. The policy and ConstraintContent share the dirty
 * state, and the toggle callback flips trigger and sets a flag on the constraint state the policy
 * also holds. Everything is passed with the padded modifier to J0.D_2.a.
 */
package app.prebooking

import app.booking.model.FlightInfoModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.domain.DomainAttributeExtra
import app.layout.MeasurerSemanticsBlock
import app.parcel.PaymentMethod2
import app.picker.PickerModel
import app.theme.Dimens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

class ConstraintScreen(val model: PaymentMethod2, val displayValue: BannerModel, val extrasLabel: InputFieldModel, val extras: List<AddressInputFieldModel>, val extrasDescription: FlightInfoModel, val `$flightNumberPicker`: PickerModel, val `$flightNumberError`: String, val `$flightNumberInput`: ExtrasViewState, val `$onFlightNumberChange`: (PaymentMethod2) -> Unit, val `$onExtraChange`: (Boolean) -> Unit, val `$onExtrasChange`: (List<DomainAttributeExtra>) -> Unit, val `$extraFieldModel`: PrimaryButtonModel, val `$infoMessage`: PrimaryButtonModel) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Same skip rule as ConstraintContent: when the low two bits equal 2 and the composer is
        // skipping, nothing below runs.
        if ((`$changed` and 3) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.c(Modifier, 1.0f)
            val topPadding = Dimens.contentTopPadding
            val contentPadding = Dimens.contentPadding
            val paddedModifier = androidx.compose.foundation.layout.f_2.i(modifier, contentPadding, topPadding, contentPadding, contentPadding)
            `$composer`.K(-1003410150)
            `$composer`.K(212064437)
            `$composer`.B()
            val density = `$composer`.consume(LocalDensity)
            // Remembered slots are read by position, so these rememberedValue calls must stay in
            // the same order and unconditional on every pass. Reordering them would hand a value
            // to the wrong variable and break the casts. The Measurer captures the density read
            // above only once, because this slot has no change check.
            var measurerValue = `$composer`.rememberedValue()
            if (measurerValue === Composer.Empty) {
                measurerValue = Measurer(density)
                `$composer`.updateRememberedValue(measurerValue)
            }
            val measurer = measurerValue as Measurer
            var scopeValue = `$composer`.rememberedValue()
            if (scopeValue === Composer.Empty) {
                // The scope is created once; ConstraintContent, the constraint state and the
                // policy all use this same instance.
                scopeValue = ConstraintLayoutScope()
                `$composer`.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ConstraintLayoutScope
            var triggerValue = `$composer`.rememberedValue()
            if (triggerValue === Composer.Empty) {
                // trigger starts false. The toggle flips it, and ConstraintMeasurePolicy reads it
                // during measure.
                triggerValue = mutableStateOf(false, Z.C1_2.a)
                `$composer`.updateRememberedValue(triggerValue)
            }
            val trigger = triggerValue as MutableState<Boolean>
            var constraintStateValue = `$composer`.rememberedValue()
            if (constraintStateValue === Composer.Empty) {
                // Built from the remembered scope on first composition, so the pair stays matched
                // for as long as both slots live.
                constraintStateValue = m1.m_2(scope)
                `$composer`.updateRememberedValue(constraintStateValue)
            }
            val constraintState = constraintStateValue as m1.m_2
            var dirtyStateValue = `$composer`.rememberedValue()
            if (dirtyStateValue === Composer.Empty) {
                // dirtyState only ever holds Unit; ConstraintContent writes it and
                // ConstraintMeasurePolicy reads it.
                dirtyStateValue = mutableStateOf(Unit, Z.t0_2.a)
                `$composer`.updateRememberedValue(dirtyStateValue)
            }
            val dirtyState = dirtyStateValue as MutableState<Unit>
            // The policy captures four remembered objects. It is recreated when either check
            // reports true or the slot is empty; otherwise the stored instance is reused.
            val policyChanged = `$composer`.m(measurer) or `$composer`.changed(257)
            var policyValue = `$composer`.rememberedValue()
            if (policyChanged || policyValue === Composer.Empty) {
                policyValue = ConstraintMeasurePolicy(dirtyState, measurer, constraintState, trigger)
                `$composer`.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as MeasurePolicy
            var toggleValue = `$composer`.rememberedValue()
            // Created once, it closes over the same trigger and constraintState the policy holds
            // and reaches ConstraintContent as toggleRemeasure.
            if (toggleValue === Composer.Empty) {
                // Requests a new measure pass and marks the constraints as dirty.
                toggleValue = {
                    trigger.value = !trigger.value
                    constraintState.l = true
                }
                `$composer`.updateRememberedValue(toggleValue)
            }
            val toggleRemeasure = toggleValue as () -> Unit
            val semanticsChanged = `$composer`.m(measurer)
            var semanticsValue = `$composer`.rememberedValue()
            // The semantics block is rebuilt only when the measurer check reports a change or the
            // slot is still empty.
            if (semanticsChanged || semanticsValue === Composer.Empty) {
                semanticsValue = MeasurerSemanticsBlock(measurer, 1)
                `$composer`.updateRememberedValue(semanticsValue)
            }
            // semantics is given false for merging descendants, so the remembered block applies to
            // this layout node alone.
            val layoutModifier = paddedModifier.semantics(false, semanticsValue as SemanticsPropertyReceiver.() -> Unit)
            // ConstraintContent is created again on every pass so that it carries the current
            // models and callbacks. The remembered state objects are the pieces shared across
            // passes.
            J0.D_2.a(
                layoutModifier,
                h0.b_2.c(
                    1200550679,
                    ConstraintContent(dirtyState, scope, toggleRemeasure, model, displayValue, extrasLabel, extras, extrasDescription, `$flightNumberPicker`, `$flightNumberError`, `$flightNumberInput`, `$onFlightNumberChange`, `$onExtraChange`, `$onExtrasChange`, `$extraFieldModel`, `$infoMessage`),
                    `$composer`
                ),
                measurePolicy,
                `$composer`,
                48
            )
            `$composer`.B()
        }
    }

}
