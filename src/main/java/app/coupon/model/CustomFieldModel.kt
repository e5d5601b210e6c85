package app.coupon.model

/**
 * Select and text fields share this shape, keyed by id.
 */
interface CustomFieldModel {
    val id: String
    val inputFieldModel: InputFieldModel
}
