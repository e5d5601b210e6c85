/*
 * Describes a toolbar's title, subtitle, navigation icon, text action and colour; every field is
 * optional, and shouldCapitalizeTitle defaults to true.
 */
package app.coupon.model

import androidx.compose.ui.graphics.Color
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel

data class ToolbarModel(
    val title: String? = null,
    val shouldCapitalizeTitle: Boolean = true,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: Color? = null
)
