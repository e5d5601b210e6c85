/*
 * Pairs a banner's cell content with its banner type.
 */
package app.coupon.model

import app.coupon.cell.CellModel

data class BannerModel (
    val cellModel: CellModel,
    val bannerType: BannerType
)
