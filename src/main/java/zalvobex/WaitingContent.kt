/*
 * Lays out the short-wait content as one full-width column: a title, a message that animates when
 * its text changes, a segmented progress indicator, and a single primary button. Every value
 * arrives as a parameter, so the composable keeps no state of its own. The caller sets the
 * progress and whether the button is enabled, and it receives button clicks through
 * onTripDetailsClick.
 */
package zalvobex

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.PassengerTheme
import app.R
import app.ui.components2.BookingLayoutAsTest2
import app.coupon.model.PrimaryButtonModel
import app.ui.progress.progressIndicatorSize

@Composable
fun WaitingContent(
    title: String,
    waitMessageText: String,
    numberOfSegments: Int,
    animatedProgressSegment: Int,
    bookingDetailsAvailable: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.h,
            style = PassengerTheme.typography.heading,
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        // AnimatedContent is keyed on the message string, so a new waitMessageText animates from
        // the old text to the new one, and an unchanged string causes no transition.
        AnimatedContent(
            targetState = waitMessageText,
            label = "",
        ) { message ->
            Text(
                text = message,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(Modifier.height(Dimens.contentSpacing))

        progressSegments(
            modifier = Modifier.fillMaxWidth(1f).progressIndicatorSize(),
            numberOfSegments = numberOfSegments,
            animatedProgressSegment = animatedProgressSegment,
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        // The button's enabled flag follows bookingDetailsAvailable, and its click goes straight
        // to onTripDetailsClick. Its label comes from a string resource.
        val primaryButton: PrimaryButtonModel = PrimaryButtonModel(
            title = stringResource(R.string.can_wait_no_thanks),
            isEnabled = bookingDetailsAvailable,
            onClick = onTripDetailsClick
        )

        BookingLayoutAsTest2(
            modifier = Modifier.fillMaxWidth(1f),
            primaryButton = primaryButton,
        )
    }
}
