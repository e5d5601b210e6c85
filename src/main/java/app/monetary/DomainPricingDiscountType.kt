package app.monetary

/** A discount on a booking's price: a coupon, or one the app does not know. */
enum class DomainPricingDiscountType { COUPON, UNKNOWN }
