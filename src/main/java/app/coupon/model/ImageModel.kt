package app.coupon.model

/** An image a cell or chip shows, with the text read out for it. */
interface ImageModel {
    val contentDescription: String
}
