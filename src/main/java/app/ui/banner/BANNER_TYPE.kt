package app.ui.banner

import app.coupon.model.BannerModel
import app.coupon.model.BannerType

/** The banner styles the message banner draws. */
enum class BANNER_TYPE { INFO, ERROR, SUCCESS, WARNING, VERIFY, LEARN, HIGHLIGHT, FREE_TRIAL }

/** The style of a banner model, from the kind of message it carries. */
val BannerModel.banner: BANNER_TYPE
    get() = when (bannerType) {
        BannerType.Info, BannerType.RallaNorInfo -> BANNER_TYPE.INFO
        BannerType.Positive -> BANNER_TYPE.SUCCESS
        BannerType.Warning, BannerType.RallaNorWarning -> BANNER_TYPE.WARNING
        BannerType.Alert, BannerType.RallaNorError -> BANNER_TYPE.ERROR
    }
