/*
 * Same two properties as the select variant; data-class equality also compares the type.
 */
package app.coupon.model

data class CustomFieldTextModel (
    override val id: String,
    override val inputFieldModel: InputFieldModel,
) : CustomFieldModel
