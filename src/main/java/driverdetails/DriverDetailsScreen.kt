package driverdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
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
 * A null count renders nothing, so the badge disappears instead of showing zero.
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

/**
 * A null item means the payment method is still loading, so a loading animation shows in place of
 * the card.
 */
val animatedStateComposable: @Composable AnimatedContentScope.(PaymentMethodItemModel?) -> Unit = { item: PaymentMethodItemModel? ->
    when (item) {
        is PaymentMethodItemModel -> {
            ModelCard(
                model = item,
                radius = Dimens.Dimen4,
                isSelected = false,
                maxLines = 2,
            )
        }

        else -> {
            LoadingAnimation(
                color =
                    PassengerTheme.shapeDefault.current.secondary,
                sizeFactor = 10,
            )
        }
    }
}

@AppPreview
@Composable
private fun driverDetailsPreview() = PassengerTheme {
    // Driver details are passed positionally, so the argument order must match the
    // DriverDetailsInfoModel constructor; the null here is the rating, exercising the unrated
    // case.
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
        tipCellModel = CellModel(title = "Tip: ", description = "$1"),
        optionsButtons = listOf(
            OptionCellModel(
                leadingIcon = app.R.drawable.ic_phone_blue_24,
                title = "Phone",
                trailingIcon = BadgeModel(),
                onClick = {},
                isSelected = true,
            ),
            OptionCellModel(
                leadingIcon = app.R.drawable.ic_chat_white_24,
                title = "Message driver",
                trailingIcon = BadgeModel(),
                onClick = {},
                isSelected = false,
            ),
            OptionCellModel(
                leadingIcon = app.R.drawable.ic_share_24,
                title = "Share",
                trailingIcon = BadgeModel(),
                onClick = {},
                isSelected = false,
            )
        ),
        currentAddedPaymentMethod = DomainCard(cvc = "1", brand = CardBrand.VISA, last4 = "1234"),
        onTipAction = {},
        onRemoveTip = {},
        showPaymentDetails = true,
        onDismiss = {},
    )
}
