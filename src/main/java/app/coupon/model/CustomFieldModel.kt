package app.coupon.model

/**
 * Select and text fields share this shape, keyed by id.
 */
interface CustomFieldModel {
    val id: String
    val inputFieldModel: InputFieldModel

    /** Holds the row builders of the screens that show the fields (the custom-fields view model's `create`). */
    companion object
}
