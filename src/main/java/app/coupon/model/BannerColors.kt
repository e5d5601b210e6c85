/*
 * Groups the cell colors with a banner's background and border colors.
 */
package app.coupon.model

import androidx.compose.ui.graphics.Color
import app.ui.components2.SimpleCellColors

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: Color,
    val borderColor: Color
)
