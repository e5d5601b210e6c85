/*
 * ImageModel backed by an integer resource id plus a content description.
 */
package app.coupon.model

data class DrawableResourceImageModel(
    override val contentDescription: String,
    val resId: Int,
): ImageModel
