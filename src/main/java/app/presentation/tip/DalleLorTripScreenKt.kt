/*
 * Draws the tip screen from one DalleLorTripScreenState and passes user actions back through
 * callbacks, so the caller owns all screen state except whether the custom-tip dialog is open.
 * While loading, only a spinner shows. Otherwise the tip chooser or the not-allowed content is
 * drawn. A bottom sheet is layered on top whenever tipState leaves SELECT_TIP, and the custom
 * amount dialog appears on top once it is opened. Fixed sample payment rows and tips are defined
 * for previews.
 */
package app.presentation.tip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.presentation.fees.BreakdownOfFees
import app.tip.ui.TipChooser
import app.presentation.tip.components.TipNotAllowedContent
import app.tip.ui.showScreenHeader
import app.tip.ui.TipReceiptContent
import app.tip.ui.PaymentHistoryContent
import app.input.CustomTipInputDialog
import app.theme.Dimens
import app.ui.components2.PaymentDetailModel
import app.ui.components2.PrimaryButton
import app.ui.components2.BottomSheet

// Sample payment details and tips
val previewPaymentDetailList = listOf(
    PaymentDetailModel("Fare", "\$32.00", false, false),
    PaymentDetailModel("Fare", "\$32.00", false, false),
    PaymentDetailModel("Fare", "\$32.00", false, false),
    PaymentDetailModel("Fare", "\$32.00", false, false),
    PaymentDetailModel("TOTAL", "\$32.00", true, false)
)

val previewTipsList = listOf(
    Tip(0.0, "1 CAD", true),
    Tip(1.0, "3 CAD", true),
    Tip(3.0, "5 CAD", true),
    Tip(5.0, "10 CAD", true)
)

@Composable
fun DalleLorTripScreen(
    screenState: DalleLorTripScreenState,
    onTipClick: (Tip) -> Unit,
    onSendTipClickBeforeConfirmation: () -> Unit,
    onDismissClick: () -> Unit,
    onProcessTipPayment: () -> Unit,
    onResetTipState: () -> Unit,
    onNavigateToTripHistory: () -> Unit,
    onSetCustomTipAmount: (String) -> Unit,
    customTipAmount: String?
) {
    // The dialog flag lives here rather than in screenState, so the caller never sees it; remember
    // keeps it across recompositions only while this composable stays in composition.
    var showCustomTipDialog by remember { mutableStateOf(false) }
    // Loading replaces everything, including the sheet and the dialog, but the dialog flag keeps
    // its value, so an open dialog reappears once loading ends.
    if (screenState.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(0.8f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Dimens.loadingSpacing))
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(Dimens.loadingSpacing))
        }
    } else {
        // Picks between the chooser and the not-allowed content; both get the same full-width,
        // padded modifier.
        if (screenState.isTipAllowed) {
            showTipScreen(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Dimens.contentPadding),
                screenState = screenState,
                setCustomTipClick = { showCustomTipDialog = true },
                onTipClick = onTipClick,
                onSendTipClickBeforeConfirmation = onSendTipClickBeforeConfirmation,
                onDismissClick = onDismissClick
            )
        } else {
            TipNotAllowedContent(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Dimens.contentPadding),
                screenState = screenState,
                onProcessTipPayment = onDismissClick,
                onDismissClick = onDismissClick
            )
        }

        // The sheet is drawn after the main content so it sits on top of it; dismissing it calls
        // onResetTipState, and the sheet disappears only once tipState is back at SELECT_TIP.
        if (screenState.tipState != TipState.SELECT_TIP) {
            BottomSheet(
                onDismiss = { onResetTipState() },
                content = {
                    tipScreen(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = Dimens.contentPadding),
                        screenState = screenState,
                        onUpdateTipClick = onProcessTipPayment,
                        onStopTipClick = onResetTipState,
                        onViewPastTripsClick = onNavigateToTripHistory,
                        onDismissClick = onDismissClick,
                    )
                }
            )
        }
        // The dialog can close itself through setShowDialog; a confirmed value is forwarded as the
        // raw string and then the flag is cleared.
        if (showCustomTipDialog) {
            CustomTipInputDialog(
                currencyCode = screenState.currencyCode,
                setShowDialog = { showCustomTipDialog = it },
                setValue = {
                    onSetCustomTipAmount(it)
                    showCustomTipDialog = false
                }
            )
        }
    }
}

@Composable
private fun tipScreen(
    modifier: Modifier,
    screenState: DalleLorTripScreenState,
    onUpdateTipClick: () -> Unit,
    onStopTipClick: () -> Unit,
    onViewPastTripsClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    when (screenState.tipState) {
        // SELECT_TIP cannot arrive here because the sheet is only shown for other states; for
        // THANK_YOU the sheet opens with nothing drawn inside it.
        TipState.SELECT_TIP, TipState.THANK_YOU -> {
            // do nothing
        }
        // The tip's receipt: its send pays the tip, its close goes back to choosing.
        TipState.SHOW_SUCCESS_MESSAGE -> {
            TipReceiptContent(
                screenState.currentTipAmount, screenState.driverName, screenState.cardName, screenState.dispatchId,
                screenState.date, screenState.isLoadingCapturingTip, onUpdateTipClick, onStopTipClick
            )
        }

        // On failure, onDismissClick closes the whole screen rather than just the sheet, and the
        // other action leads to past trips.
        TipState.SHOW_FAILURE_MESSAGE -> {
            PaymentHistoryContent(screenState.driverName, onViewPastTripsClick, onDismissClick)
        }
    }
}

@Composable
fun showTipScreen(
    modifier: Modifier,
    screenState: DalleLorTripScreenState,
    setCustomTipClick: () -> Unit,
    onTipClick: (Tip) -> Unit,
    onSendTipClickBeforeConfirmation: () -> Unit,
    onDismissClick: () -> Unit
) {
    // Header, fee breakdown, chooser and button scroll as one block; rememberScrollState keeps the
    // scroll position across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        showScreenHeader(
            modifier = Modifier.align(Alignment.End),
            screenTitle = stringResource(R.string.pf_s_addATip),
            onCloseClick = onDismissClick
        )
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        BreakdownOfFees(screenState.paymentDetailList, screenState.howFeesWorkExplanation)
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        // Preset taps go straight to onTipClick, while the custom option only flips the local
        // dialog flag in DalleLorTripScreen through setCustomTipClick.
        TipChooser(
            driverName = screenState.driverName,
            driverImageUrl = screenState.driverImageUrl,
            tips = screenState.tipsList,
            amount = screenState.currentTipAmount,
            creditCardIconResId = screenState.cardIcon,
            cardName = screenState.cardName,
            driverFirstName = screenState.bankStatementText,
            onTipClick = onTipClick,
            onCustomTipClick = setCustomTipClick,
        )
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        // Done does not pay; it calls onSendTipClickBeforeConfirmation, and its enabled state
        // comes only from isSendTipButtonEnabled.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(1f),
            model = PrimaryButtonModel(
                title = stringResource(R.string.common_done),
                isEnabled = screenState.isSendTipButtonEnabled,
                onClick = onSendTipClickBeforeConfirmation
            )
        )
    }
}
