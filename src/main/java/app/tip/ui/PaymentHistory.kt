package app.tip.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.PrimaryButton
import app.theme.Dimens
import app.theme.TypographyPresets
import app.theme.AppTheme

/**
 * Payment History view
 * Displays instructions on how to check payment history and a Close button
 * @param driverName The driver's name
 * @param onPaymentHistoryClick Callback when Payment History link is clicked
 * @param onCloseClick Callback when Close button is clicked
 */
@Composable
fun PaymentHistoryContent(
    driverName: String,
    onPaymentHistoryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.payment_history_title),
            color = AppTheme.colors.secondary,
            style = TypographyPresets.compactTypography.heading3
        )
        Spacer(Modifier.height(Dimens.Dimen16))
        // The driver name is passed in as given, with no blank fallback here, unlike the receipt.
        val instructionsText = stringResource(R.string.payment_history_text, driverName)
        val linkText = stringResource(R.string.payment_history_link_text)
        val suffixText = stringResource(R.string.payment_history_link_suffix)
        // Instructions text followed by the Payment History link
        val annotatedLinkText = buildAnnotatedString {
            // Instructions text before link
            withStyle(SpanStyle(color = AppTheme.colors.secondary)) {
                append(instructionsText)
            }
            // Append space
            append(" ")
            // Underlined link text, annotated so taps on it can be detected
            val linkStyle = SpanStyle(
                color = AppTheme.colors.link,
                textDecoration = TextDecoration.Underline
            )
            withStyle(linkStyle) {
                // The link text is used as both tag and value. The annotation is never popped, so
                // it runs to the end of the builder and also covers the space and the suffix text
                // after it.
                pushStringAnnotation(linkText, linkText)
                append(linkText)
            }
            // Regular text after link
            append(" ")
            withStyle(SpanStyle(color = AppTheme.colors.secondary)) {
                append(suffixText)
            }
        }
        ClickableText(
            text = annotatedLinkText,
            style = TypographyPresets.defaultTypography.heading4,
            onClick = { offset ->
                if (annotatedLinkText.getStringAnnotations(offset, offset).isNotEmpty()) onPaymentHistoryClick()
            }
        )
        Spacer(Modifier.height(Dimens.Dimen16))
        PrimaryButton(
            model = PrimaryButtonModel(title = stringResource(R.string.payment_history_close), onClick = onCloseClick),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
