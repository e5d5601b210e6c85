/*
 * A composable function object that draws a banner's trailing icon. It uses the end-icon tint from
 * the banner's cell colours and the given gap on its end side.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.coupon.cell.IconModel
import app.coupon.model.BannerColors

class PairingFooterContent(
    private val spacing: Dp,
    private val icon: IconModel,
    private val colors: BannerColors,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(
        modifier: Modifier,
    ) {
        // The caller's modifier comes first, so the end padding is added inside whatever size or
        // alignment the caller applies.
        Icon(
            modifier = modifier.then(
                Modifier.padding(end = spacing),
            ),
            iconModel = icon,
            tintColor = colors.cellColors.endIconTint,
        )
    }
}
