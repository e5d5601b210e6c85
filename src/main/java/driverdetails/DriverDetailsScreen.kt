/*
 * Composable lambdas to run inside an AnimatedContentScope, plus a themed preview of the payment
 * method content. The count lambda shows a badge only for a non-null count. The item lambda shows
 * a model card once a payment method item exists and a loading spinner until then. The preview
 * feeds sample driver, tip, option and card data to PaymentMethodContent.
 */
package driverdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.cell.CellModel
import app.coupon.model.BadgeModel
import app.coupon.model.OptionCellModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.LoadingAnimation
import app.ui.components2.ModelCard
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment2.CardBrand

/**
 * Any Int matches, so a count of 0 still shows a badge, while null renders nothing.
 */
val animatedCountComposable: @Composable AnimatedContentScope.(Int?) -> Unit = { count: Int? ->
    when (count) {
        is Int -> {
            CountBadge(count = count)
        }
        else -> {
        }
    }
}

val animatedStateComposable: @Composable AnimatedContentScope.(PaymentMethodItemModel?) -> Unit = { item: PaymentMethodItemModel? ->
    when (item) {
        is PaymentMethodItemModel -> {
            ModelCard(Modifier, item, null, 0f, false, null, null, 2, currentComposer, 0, 8)
        }

        else -> {
            // A null item is treated as still loading: a 10 dp spinner in the theme's secondary
            // color.
            LoadingAnimation(
                color =
                    PassengerTheme.shapeDefault.current.secondary,
                size = 10.dp,
            )
        }
    }
}

@AppPreview
@Composable
private fun driverDetailsPreview() = PassengerTheme {
    // The driver model takes its arguments by position: 1 is the eta, null the rating, then
    // vehicleId, vehicleInfo and driverId in that order, with vehicleImage left at its null
    // default. Its subtitle would therefore join the vehicle text and then the vehicle ID with a
    // space. All three option cells are enabled with no-op clicks, and canCancel is true.
    PaymentMethodContent(
        title = "Enjoy your trip!",
        subtitle = "Your driver is completing a trip nearby.",
        driverDetails = DriverDetailsInfoModel(
            1,
            "Travis Bickle",
            "Travis",
            "Bickle",
            "https://cdn.example/images/consumergeneral/driver.png",
            null,
            "Vehicle ID: 12345",
            "Skoda Octavia - Black",
            "Driver ID: 679764",
        ),
        cell = CellModel(title = "Tip: ", subtitle = "$1"),
        options = listOf(
            OptionCellModel(
                resourceId = app.R.drawable.ic_phone_blue_24,
                text = "Phone",
                badge = BadgeModel(),
                onClick = {},
                isEnabled = true,
            ),
            OptionCellModel(
                resourceId = app.R.drawable.ic_chat_white_24,
                text = "Message driver",
                badge = BadgeModel(),
                onClick = {},
                isEnabled = true,
            ),
            OptionCellModel(
                resourceId = app.R.drawable.ic_share_24,
                text = "Share",
                badge = BadgeModel(),
                onClick = {},
                isEnabled = true,
            )
        ),
        paymentMethod = DomainCard(id = "1", cvc = "1", brand = CardBrand.VISA, last4 = "1234"),
        onClick = {},
        onBack = {},
        canCancel = true,
        onCancel = {},
    )
}
