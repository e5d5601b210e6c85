package app.coupon.view

/** A row of the coupon list: a header, a coupon, the add-a-code cell or a message. */
interface CouponCellModel {
    val id: String?
}

/** A coupon list row under the name the coupon screen gives it. */
typealias CouponListItem = CouponCellModel
