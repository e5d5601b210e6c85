/*
 * Builds the Compose content of a ride-cancellation dialog. ShowCancelDialog hosts
 * RideCancelContent inside DialogScaffold, and that content stacks a scrollable details section
 * over a list of action buttons. Every value comes in from the caller and flows down as
 * parameters. The only state held here is the remembered scroll position and the remembered
 * dismiss wrapper. The showCallDriver flag is turned into a nullable callback, and that null or
 * non-null value is what decides whether a second button is shown.
 */
package zalvobex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.fee.FeeMessage
import app.booking.model.BookingDetailsModel
import app.coupon.model.BadgeModel
import app.coupon.model.OptionCellModel
import app.theme.Dimens
import app.theme.TypographyPresets
import app.ui.components2.DialogScaffold
import app.ui.components2.PaymentDetailModel
import app.ui.components2.PaymentDetailsLayout.PaymentDetails
import app.booking.payment.PaymentInfoItem
import androidx.compose.runtime.currentComposer
import app.R
import app.ui.components2.SheetItemList

/** The content shown inside the ride cancel dialog */
@Composable
fun RideCancelContent(
    modifier: Modifier = Modifier,
    title: String?,
    booking: BookingDetailsModel?,
    paymentDetails: List<PaymentDetailModel>,
    fees: List<FeeMessage>,
    onCancelClick: () -> Unit,
    onCallDriverClick: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    // weight(1f) gives the details section the height left over after the spacer and buttons, so
    // long details scroll inside that section while the buttons stay in the column.
    Column(modifier = modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
        RideDetailsSection(
            modifier = Modifier.fillMaxWidth().weight(1f),
            title = title,
            booking = booking,
            paymentDetails = paymentDetails,
            fees = fees,
        )
        Spacer(modifier = Modifier.height(Dimens.SectionSpacing))
        CancelActionButtons(
            onCancelClick = onCancelClick,
            onCallDriverClick = onCallDriverClick,
        )
    }
}

@Composable
fun ShowCancelDialog(
    title: String?,
    booking: BookingDetailsModel?,
    paymentDetails: List<PaymentDetailModel>,
    fees: List<FeeMessage>,
    onCancelClick: () -> Unit,
    showCallDriver: Boolean,
    onCallDriverClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // DialogScaffold's dismiss handler takes one argument, which this wrapper ignores; keying
    // remember on onDismiss keeps the same wrapper across recompositions until the callback itself
    // changes.
    val dismiss = remember(onDismiss) { { _: Any? -> onDismiss() } }
    DialogScaffold(
        onDismissRequest = dismiss,
        padding =
            PaddingValues(
                start = Dimens.Dimen16Second,
                top = 0.dp,
                end = Dimens.Dimen16Second,
                bottom = Dimens.Dimen16Second,
            ),
    ) {
        // Passing null instead of the callback when showCallDriver is false is the only signal
        // CancelActionButtons uses to leave out the call-driver row.
        RideCancelContent(
            title = title,
            booking = booking,
            paymentDetails = paymentDetails,
            fees = fees,
            onCancelClick = onCancelClick,
            onCallDriverClick = if (showCallDriver) onCallDriverClick else null,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun CancelActionButtons(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onCallDriverClick: (() -> Unit)?,
) {
    // The cancel option is built unconditionally and is always enabled, so the dialog always
    // offers at least this one action.
    val cancelButton =
        OptionCellModel(
            resourceId = R.drawable.ic_chat,
            text = stringResource(R.string.ride_cancel__btn),
            badge = BadgeModel(),
            onClick = onCancelClick,
            isEnabled = true,
        )

    // The list holds one item when onCallDriverClick is null and two otherwise, in the order
    // cancel then call driver; for example, showCallDriver = false yields just the cancel cell.
    val items = buildList {
        add(cancelButton)
        onCallDriverClick?.let {
            add(
                OptionCellModel(
                    resourceId = R.drawable.ic_phone,
                    text = stringResource(R.string.ride_cancel_call_driver__btn),
                    badge = BadgeModel(),
                    onClick = onCallDriverClick,
                    isEnabled = true,
                )
            )
        }
    }

    // All cells are shown as selected.
    SheetItemList(modifier = modifier, models = items, selected = true)
}

/** Section to show ride and booking details */
@Composable
fun RideDetailsSection(
    modifier: Modifier = Modifier,
    title: String?,
    booking: BookingDetailsModel?,
    paymentDetails: List<PaymentDetailModel>,
    fees: List<FeeMessage>,
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // A null title draws no heading, but the spacer below is still added, so the details
        // always start after the same gap.
        title?.let {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = TypographyPresets.defaultTypography.heading2,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.SectionSpacing))

        // Without a booking, nothing is drawn below the spacer and paymentDetails and fees go
        // unused. Each fee becomes one line joining its title and description, so a fee titled
        // "Late fee" with description "2.00" shows as "Late fee: 2.00".
        booking?.let {
            PaymentDetails(
                Modifier, booking, paymentDetails, fees.map { PaymentInfoItem("${it.title}: ${it.description}") },
                false, false, null, currentComposer, 0, 0,
            )
        }
    }
}
