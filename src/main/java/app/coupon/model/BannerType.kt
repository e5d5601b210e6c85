package app.coupon.model

/** How a banner is coloured: the kind of message it carries. */
enum class BannerType { Info, Positive, Warning, Alert, RallaNorInfo, RallaNorWarning, RallaNorError }
