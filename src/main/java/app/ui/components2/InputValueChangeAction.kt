package app.ui.components2

import app.coupon.model.InputFieldModel

/** A field's typed value handed to [onValueChange] with the field model's tag. */
class InputValueChangeAction(
    val onValueChange: (String, Any?) -> Unit,
    val model: InputFieldModel
) : (String) -> Unit {
    override fun invoke(value: String) = onValueChange(value, model.tag)
}
