package app.tip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.PrimaryButton
import app.theme.Dimens
import app.theme.TypographyPresets
import app.theme.PassengerTheme.passengerColor as passengerColors

/**
 * Tip receipt
 * Displays receipt with tip amount, driver info, etc.
 * @param tipAmount The tip amount to display
 * @param driverName The driver's name
 * @param creditCart The credit card number to display
 * @param dispatchId The dispatch ID
 * @param date The date of the transaction
 * @param isLoading State passed to the Send button
 * @param onSendClick Callback when Send button is clicked
 * @param onCloseClick Callback when close (X) button is clicked
 */
@Composable
fun TipReceiptContent(
    tipAmount: String,
    driverName: String,
    creditCart: String,
    dispatchId: String,
    date: String,
    isLoading: Boolean,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // The close icon has no content description, so screen readers do not announce it.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier =
                Modifier.align(Alignment.End).padding(32.dp)
                    .clickable(
                        onClick = { onCloseClick() }
                    ),
            tint = passengerColors.secondary
        )
        Text(
            text = stringResource(R.string.tip_receipt_title),
            color = passengerColors.secondary,
            style = TypographyPresets.compactTypography.heading3
        )
        Spacer(Modifier.height(Dimens.Dimen16))
        // Format receipt text with bold tip amount, and bold driver name/credit cart
        val displayedDriverName = if (driverName.isBlank()) {
            stringResource(R.string.tip_receipt_driver_fallback)
        } else {
            driverName
        }
        val receiptText = stringResource(
            R.string.tip_receipt_text,
            "${tipAmount}",
            displayedDriverName,
            "$dispatchId",
            "$date",
            "$creditCart",
        )
        // Find substrings to make bold
        val ranges = mutableListOf<AnnotatedString.Range<SpanStyle>>()
        // Tip amount
        val tipAmountRegex = "$tipAmount"
        // Bold ranges come from searching the formatted text, so the first match wins. With an
        // amount of "5" and a dispatch id of "15", the bold may land inside the id if the id comes
        // first in the sentence.
        val tipStart = receiptText.indexOf(tipAmountRegex)
        // indexOf returns -1 when there is no match, and that piece is then simply not bolded.
        if (tipStart >= 0) {
            ranges.add(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    tipStart,
                    tipStart + tipAmount.length
                )
            )
        }
        // Driver name
        val driverNameRegex = displayedDriverName
        // This searches for the displayed name, so the fallback text is bolded when the name is
        // blank.
        val driverStart = receiptText.indexOf(driverNameRegex)
        if (driverStart >= 0) {
            ranges.add(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    driverStart,
                    driverStart + displayedDriverName.length
                )
            )
        }
        // Credit cart
        val creditCartRegex = creditCart
        // An empty card string also matches at 0 and adds an empty range, which has no visible
        // effect.
        val ccStart = receiptText.indexOf(creditCartRegex)
        if (ccStart >= 0) {
            ranges.add(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    ccStart,
                    ccStart + creditCart.length
                )
            )
        }
        // Ranges may overlap when the values repeat text, and each one is applied on its own.
        Text(
            text = AnnotatedString(receiptText, ranges),
            color = passengerColors.secondary,
            style = TypographyPresets.defaultTypography.heading4
        )
        Spacer(Modifier.height(Dimens.Dimen16))
        PrimaryButton(
            model = PrimaryButtonModel(
                title = stringResource(R.string.tip_receipt_send),
                isLoading = isLoading,
                onClick = onSendClick
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
