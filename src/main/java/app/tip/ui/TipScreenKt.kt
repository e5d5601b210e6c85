/*
 * Lays out the tip screen from top to bottom: a header with a resource title, the tip details,
 * then a full-width button. The two callbacks stay separate, since the header's close button calls
 * onCloseClick and the bottom button calls onDismissClick.
 */
package app.tip.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coupon.model.PrimaryButtonModel
import app.presentation.tip.DalleLorTripScreenState
import app.ui.button.PrimaryButton
import app.ui.container.ContainerModifier
import app.ui.lambdas.TipDetails
import app.ui.layout.BookingLayout
import app.theme.Dimens

@Composable
public fun showTipScreen(
    modifier: Modifier,
    tipScreenState: DalleLorTripScreenState,
    onDismissClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(modifier = ContainerModifier.applyState(modifier, ContainerModifier.rememberState())) {
        showScreenHeader(
            modifier = Modifier.align(Alignment.End),
            screenTitle = stringResource(2131952579),
            onCloseClick = onCloseClick
        )
        // Equal Dimen16Second gaps sit above and below the details.
        BookingLayout(Modifier.height(Dimens.Dimen16Second))
        // Only the details and summary of the state are read here, and both are passed straight to
        // TipDetails.
        TipDetails(tipScreenState.details, tipScreenState.summary)
        BookingLayout(Modifier.height(Dimens.Dimen16Second))
        PrimaryButton(
            Modifier.fillMaxWidth(),
            PrimaryButtonModel(stringResource(2131952560), onClick = onDismissClick)
        )
    }
}
