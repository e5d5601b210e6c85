package zalvobex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.BookingLayoutAsTest2
import app.ui.livelocation.ShareLiveLocationDialogContent

/**
 * The long wait for a driver: the title, the booking's summary lines that it has, and the button
 * to the ride's details, enabled as the short wait's is.
 */
@Composable
fun LongWaitContent(
    title: String,
    primaryText: String?,
    secondaryText: String?,
    tertiaryText: String?,
    bookingDetailsAvailable: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, style = PassengerTheme.typography.heading)
        listOfNotNull(primaryText, secondaryText, tertiaryText).forEach { line ->
            Spacer(Modifier.height(Dimens.contentSpacing))
            Text(text = line)
        }
        Spacer(Modifier.height(Dimens.contentSpacing))
        BookingLayoutAsTest2(
            modifier = Modifier.fillMaxWidth(),
            primaryButton = PrimaryButtonModel(
                title = stringResource(R.string.can_wait_no_thanks),
                isEnabled = bookingDetailsAvailable,
                onClick = onTripDetailsClick,
            ),
        )
    }
}

/** Asks whether to share the passenger's live location with the driver; the answer is kept. */
@Composable
fun LiveLocationSharingContent(viewModel: ZalvoBexViewModel) {
    ShareLiveLocationDialogContent(
        shareLocationButtonText = stringResource(R.string.share_location, ""),
        dontShareLocationButtonText = stringResource(R.string.dont_share_location),
        setShowDialog = { shown -> if (!shown) viewModel.setLiveLocationSharing(false) },
        shareLocationActionLambda = { viewModel.setLiveLocationSharing(true) },
        stopLocationActionLambda = { viewModel.setLiveLocationSharing(false) },
    )
}
