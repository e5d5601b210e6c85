/*
 * Builds a decorated text field from an input model. Typing is routed through an
 * InputValueChangeAction that wraps onClick and the model, and the model also feeds a trailing
 * icon block. A null text or content description becomes an empty string before it reaches
 * DecoratedTextField.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import app.coupon.model.InputFieldModel

class ButtonContentLambda2(
    private val text: String?,
    private val contentDescription: String?,
    private val model: InputFieldModel,
    private val onClick: (String, Any?) -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean
) : (E.e0_2, Composer, Int) -> Unit {
    override fun invoke(p1: E.e0_2, composer: Composer, p3: Int) {
        if (((p3 and 17) != 16 || !composer.t())) {
            // The field is marked clickable only when the model carries its own onClick.
            val clickable = model.onClick != null
            composer.K(-475596305)
            // The change action is rebuilt when J(onClick) or m(model) returns true, or when h()
            // gives the empty marker; otherwise the stored one is reused, so the field keeps the
            // same callback between passes.
            val changed = composer.J(onClick) or composer.m(model)
            var onValueChange = composer.h()
            if (changed || onValueChange == Composer.a_2.a) {
                onValueChange = InputValueChangeAction(onClick, model)
                composer.C(onValueChange)
            }
            val onValueChangeAction = onValueChange as Function1<String, Unit>
            composer.B()
            val trailingIcon = h0.b_2.c(1994457935, DetailsContentPreview2(model), composer)
            TextFieldComponents.DecoratedTextField(
                text ?: "",
                contentDescription ?: "",
                onValueChangeAction,
                null,
                null,
                enabled,
                readOnly,
                false,
                clickable,
                trailingIcon,
                0L,
                null,
                null,
                null,
                null,
                composer,
                817889280,
                0,
                31768
            )
        } else {
            composer.w()
            return
        }
    }
}
