/*
 * Draws the payment authorization screen from the view model's state flow. A modal bottom sheet
 * shows content that animates between payment statuses over a header and the booking details, and
 * a payment method selector appears as an animated overlay. View model methods are passed down as
 * callbacks, and the results come back through uiState.
 */
package app.prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.payment3.paymentScreen
import app.coupon.model.ToolbarModel
import app.ui.components2.SheetHeader

@Composable
internal fun PaymentAuthorizationScreen(viewModel: PrebookingPaymentAuthorizationViewModel) {
    // Collecting the flow as state means each new uiState value recomposes both the sheet and the
    // selector.
    val state by viewModel.uiState.collectAsState()
    BottomSheetContent(
        state = state,
        onEditDetails = viewModel::authorizePayment,
        onCancelBooking = viewModel::onCancelBooking,
        onDismiss = viewModel::onDismissSheet
    )
    // The selector shows while showPaymentMethodSelector is true; choosing a method or dismissing
    // it reports back to the view model.
    AnimatedVisibility(visible = state.showPaymentMethodSelector) {
        paymentScreen(
            state.bookingPaymentMethod, viewModel::onPaymentMethodSelected
        ) { viewModel.onPaymentMethodSelectorDismissed() }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    state: PrebookingPaymentAuthorizationScreenState,
    onEditDetails: () -> Unit,
    onCancelBooking: () -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet is only shown once the screen itself has loaded
    val isSheetVisible = state.screenLoadingState == LoadingState.SUCCESS
    // The sheet state is not remembered, so each recomposition builds it again with an initial
    // value taken from isSheetVisible and follows the loading state. Rejecting every value change
    // stops gestures from closing the sheet.
    val sheetState = ModalBottomSheetState(
        initialValue = if (isSheetVisible) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        density = LocalDensity.current,
        confirmValueChange = { false }
    )
    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(
                targetState = state.bottomSheetState,
                label = ""
            ) { bottomSheetState ->
                BottomSheetAnimatedContent(onEditDetails, onCancelBooking, state, onDismiss)(this, bottomSheetState)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    ) {
        // All three flags come from the screen loading state: LOADING gives true, false, false;
        // SUCCESS gives false, true, false; ERROR gives false, false, true.
        SheetHeader(
            Modifier.fillMaxSize(),
            state.screenLoadingState == LoadingState.LOADING,
            isSheetVisible,
            state.screenLoadingState == LoadingState.ERROR,
            toolbar = ToolbarModel(title = stringResource(R.string.post_booking_send_reserve_title))
        ) {
            ScreenContentLambda(state)()
        }
    }
}
