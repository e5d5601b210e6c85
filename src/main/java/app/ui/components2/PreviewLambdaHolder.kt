/*
 * Collects reusable icon lambdas and Compose tooling previews for the flight info card. Both
 * lambdas take the caller's Modifier and extend it, while the previews feed fixed sample data into
 * FlightInfo, one of them with an extra lambda argument.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.booking.model.FlightInfoModel
import app.theme.PassengerTheme
import theme.iconSizeLarge
import theme.paddingDefault
import theme.paddingSmall

object PreviewLambdaHolder {

    /**
     * The caller's modifier comes first, so its own sizing or padding is applied before the
     * horizontal padding and large icon size; Unspecified tint keeps the drawable's own colors.
     */
    val placeholderImage: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.heigthn),
            contentDescription = "",
            modifier = it
                .padding(horizontal = paddingSmall)
                .size(iconSizeLarge),
            tint = Color.Unspecified
        )
    }

    /**
     * A null content description marks this icon as decorative for accessibility services; it is
     * tinted with the secondary icon color.
     */
    val trailingIcon: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.lowcostcountry),
            contentDescription = null,
            modifier = it
                .padding(paddingDefault),
            tint = PassengerTheme.passengerColor.iconSecondary
        )
    }

    /**
     * Renders FlightInfo with six sample strings and no seventh argument.
     */
    @Preview(showBackground = true)
    @Composable
    private fun FlightInfoPreviewContent() = FlightInfo(
        model = FlightInfoModel(
            "British Airways - BA1326",
            "Arrival 13:00",
            "Terminal 1",
            "Passengers 1",
            "Small bags 2",
            "Large bags 1"
        )
    )

    /**
     * Same sample data as the previous preview, plus a lambda as the seventh argument.
     */
    @Preview(showBackground = true)
    @Composable
    private fun FlightInfoCallbackPreviewContent() {
        // remember keeps the same empty lambda instance across recompositions instead of creating
        // a new one each time.
        val callback = remember { {} }
        FlightInfo(
            model = FlightInfoModel(
                "British Airways - BA1326",
                "Arrival 13:00",
                "Terminal 1",
                "Passengers 1",
                "Small bags 2",
                "Large bags 1",
                callback
            )
        )
    }
}
