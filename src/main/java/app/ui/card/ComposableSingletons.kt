/*
 * Holds a reusable icon lambda and a sample composition that renders EstimateItem with fixed
 * values, for viewing the card outside real data.
 */
package app.ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.common.PropertyModel
import ui.offer.OfferCellModel as ReactionState
import app.theme.Dimens
import app.theme.PassengerTheme

object ComposableSingletons {
    /**
     * The caller's modifier is extended with extra-small padding, so the padding sits inside any
     * size the caller sets; the icon is decorative and is tinted with the theme outline color.
     */
    val itemIcon: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(2131165491),
            contentDescription = null,
            tint = PassengerTheme.shapeDefault.current.outline,
            modifier = it.padding(Dimens.spacingExtraSmall),
        )
    }
}

@Composable
private fun ItemCardPreview() {
    // Fare is non-null here, so the card shows a price instead of the loading animation.
    EstimateItem(
        Modifier,
        item = ReactionState(
            id = "id",
            name = "name",
            fallbackIcon = null,
            seats = "4 seats",
            fare = "\$1.23",
            costContentDescriptor = "",
            eta = "estimate",
            coupon = PropertyModel("coupon"),
            onOfferItemSelected = remember { { _: String -> } },
        )
    )
}
