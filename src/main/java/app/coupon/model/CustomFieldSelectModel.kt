/*
 * CustomFieldModel implementation that carries only the id and the input field model.
 */
package app.coupon.model

data class CustomFieldSelectModel (
    override val id: String,
    override val inputFieldModel: InputFieldModel,
) : CustomFieldModel
