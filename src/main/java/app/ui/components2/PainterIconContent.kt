/*
 * Returns a composable lambda that draws the IconModel's drawable resource as an Icon with no
 * content description, so accessibility services get no label for it.
 */
package app.ui.components2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.coupon.cell.IconModel

internal fun painterIconContent(iconConfig: IconModel): @Composable () -> Unit = {
    Icon(
        painter = painterResource(iconConfig.resourceId),
        contentDescription = null,
        tint = androidx.compose.ui.graphics.Color(R.p0_2.a_5.current.g()),
    )
}
