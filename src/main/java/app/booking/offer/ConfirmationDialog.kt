/*
 * Shows a cancel-ride alert dialog whose body puts the given message in bold inside a localized
 * sentence. The confirm button calls onConfirm. The back button and a dismiss request from outside
 * the dialog both call onDismiss, so the caller cannot tell these two apart.
 */
package app.booking.offer

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.R
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.TypographyPresets
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton

/**
 * message may be null, and orEmpty then leaves the bold span empty, so only the text around the
 * placeholder shows.
 */
@Composable
fun ConfirmationDialog(
    message: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            PrimaryButton(
                modifier = Modifier.padding(end = Dimens.Dimen16Second, bottom = Dimens.Dimen16Second),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.confirm),
                    onClick = onConfirm
                )
            )
        },
        dismissButton = {
            SecondaryButton(
                model = PrimaryButtonModel(
                    title = stringResource(R.string.go_back),
                    onClick = onDismiss
                )
            )
        },
        title = {
            Text(text = stringResource(R.string.cancel_ride))
        },
        text = {
            // The message goes in bold where the resource holds its "%s" placeholder
            val parts = stringResource(R.string.are_you_sure_you_want_to_cancel_your_ride_with_factor).split("%s")
            Text(
                text = buildAnnotatedString {
                    // For a resource of the form "A %s B", the split gives "A " and " B". Part 0
                    // is the text before the bold span.
                    append(parts[0])
                    // Only the inserted message gets the bold span. The text around it keeps the
                    // bodyText style passed to Text below.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(message.orEmpty())
                    }
                    // The second part is the text after the placeholder. It goes in after the bold
                    // span closes, so it is not bold.
                    append(parts[1])
                },
                style = TypographyPresets.typography.bodyText
            )
        }
    )
}
