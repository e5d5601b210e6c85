/*
 * Stacks a header, the fee breakdown and a full-width button in one column built on the caller's
 * modifier. The header keeps the add-a-tip title. The button reads as done, but its tap runs
 * onProcessTipPayment, so the caller decides what finishing does.
 */
package app.presentation.tip.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.presentation.fees.BreakdownOfFees
import app.presentation.tip.DalleLorTripScreenState
import app.tip.ui.showScreenHeader
import app.ui.components2.PrimaryButton

/**
 * A finished ride that takes no tip: its header and payment breakdown, with one button; the header
 * closes the screen.
 */
@Composable
fun TipNotAllowedContent(
    modifier: Modifier,
    screenState: DalleLorTripScreenState,
    onProcessTipPayment: () -> Unit,
    onDismissClick: () -> Unit
) {
    Column(modifier = modifier) {
        showScreenHeader(
            modifier = Modifier.align(Alignment.End),
            screenTitle = stringResource(R.string.pf_s_addATip),
            onCloseClick = onDismissClick
        )
        // Both the fee lines and the explanation of how fees work come straight from the screen
        // state, unchanged.
        BreakdownOfFees(screenState.paymentDetailList, screenState.howFeesWorkExplanation)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(1f),
            model = PrimaryButtonModel(title = stringResource(R.string.common_done), onClick = onProcessTipPayment)
        )
    }
}
