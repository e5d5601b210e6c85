/*
 * Emits the body of a constraint layout: a form and a footer, each given a modifier built from one
 * of two references taken from the shared ConstraintLayoutScope. Each pass first writes the dirty
 * state that ConstraintScreen also hands to ConstraintMeasurePolicy. It then fetches the form
 * constraint block, the extras handler and the footer constraint block from the composer's
 * remembered slots and emits ExtrasForm and ExtrasFooter with them. The cached objects are rebuilt
 * only when the composer reports a change in what they capture, so unchanged passes reuse the same
 * instances.
 */
package app.prebooking

import app.booking.model.FlightInfoModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.domain.DomainAttributeExtra
import app.parcel.PaymentMethod2
import app.picker.PickerModel
import app.theme.Dimens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ConstraintContent(
    val dirtyState: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val toggleRemeasure: () -> Unit,
    val model: PaymentMethod2,
    val displayValue: BannerModel,
    val extrasLabel: InputFieldModel,
    val extras: List<AddressInputFieldModel>,
    val extrasDescription: FlightInfoModel,
    val flightNumberPicker: PickerModel,
    val flightNumberError: String,
    val flightNumberInput: ExtrasViewState,
    val onFlightNumberChange: (PaymentMethod2) -> Unit,
    val onExtraChange: (Boolean) -> Unit,
    val onExtrasChange: (List<DomainAttributeExtra>) -> Unit,
    val extraFieldModel: PrimaryButtonModel,
    val infoMessage: PrimaryButtonModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // body is skipped and the previous output stays. Any other flag value reruns it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Writes the same state object that ConstraintMeasurePolicy.measure reads, so every
            // pass of this content touches the value that measure depends on.
            dirtyState.value = Unit
            val scope = this.scope
            scope.d()
            composer.K(716478860)
            // The first reference anchors the form and the second anchors the footer. infoRef also
            // feeds the form's constraint block, which ties the form's constraints to the footer's
            // reference.
            val (formRef, infoRef) = scope.c()
            composer.K(1962778709)
            val infoRefChanged = composer.J(infoRef)
            var formConstraintsValue = composer.rememberedValue()
            // The form constraint block captures infoRef. It is rebuilt when infoRef is reported
            // changed or the slot is still empty, so it never keeps a stale reference.
            if (infoRefChanged || formConstraintsValue === Composer.Empty) {
                formConstraintsValue = FormConstraints(infoRef)
                composer.updateRememberedValue(formConstraintsValue)
            }
            val formConstraints = formConstraintsValue as (ConstrainScope) -> Unit
            composer.B()
            val formModifier = ConstraintLayoutScope.a(Modifier, formRef, formConstraints)
            composer.K(1962803408)
            val onExtrasChange = this.onExtrasChange
            val extrasChanged = composer.J(onExtrasChange)
            var extrasHandlerValue = composer.rememberedValue()
            // A new ExtrasChangeHandler wraps onExtrasChange only when that callback is reported
            // changed, so ExtrasForm receives the same handler instance across passes with an
            // unchanged callback.
            if (extrasChanged || extrasHandlerValue === Composer.Empty) {
                extrasHandlerValue = ExtrasChangeHandler(onExtrasChange)
                composer.updateRememberedValue(extrasHandlerValue)
            }
            val extrasHandler = extrasHandlerValue as Function1<*, *>
            composer.B()
            ExtrasForm(formModifier, model, displayValue, extrasLabel, extras, extrasDescription, flightNumberPicker, flightNumberError, flightNumberInput, onFlightNumberChange, onExtraChange, extrasHandler, composer, 0, 0)
            val infoPadding = androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, Dimens.infoTopPadding, 0.0f, 0.0f, 13)
            composer.K(1962811784)
            var infoConstraintsValue = composer.rememberedValue()
            // InfoConstraints captures nothing, so it is stored once on first composition and
            // reused without any change check.
            if (infoConstraintsValue === Composer.Empty) {
                infoConstraintsValue = InfoConstraints
                composer.updateRememberedValue(infoConstraintsValue)
            }
            val infoConstraints = infoConstraintsValue as (ConstrainScope) -> Unit
            composer.B()
            val infoModifier = ConstraintLayoutScope.a(infoPadding, infoRef, infoConstraints)
            // The footer modifier combines infoPadding, which uses Dimens.infoTopPadding, with
            // infoRef and the constant InfoConstraints block.
            ExtrasFooter(infoModifier, extraFieldModel, infoMessage, composer, 0)
            composer.B()
        }
    }
}
