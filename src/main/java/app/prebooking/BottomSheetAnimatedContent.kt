/*
 * Picks which bottom-sheet section to show for a payment status and hands each section the
 * callbacks this object holds. The screen state is read only for its bottom-sheet loading state.
 * Each authorize or payment section is put into loading mode while that state equals LOADING.
 * Dialog cases differ only in the title and body strings they show.
 */
package app.prebooking

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import compose.lambdas.AuthorizeCardSection
import compose.lambdas.AuthorizingSection
import compose.lambdas.CancelBookingDialog
import compose.lambdas.PaymentSection
import compose.lambdas.SessionExpiredSection

/**
 * onEditDetails serves as the authorize action and also as the payment-options action, and
 * onDismiss closes dialogs and the post-authorization section.
 */
class BottomSheetAnimatedContent(
    private val onEditDetails: () -> Unit,
    private val onCancelBooking: () -> Unit,
    private val bookingState: PrebookingPaymentAuthorizationScreenState,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        bottomSheetState: PrebookingPaymentStatus
    ) {
        when (bottomSheetState) {
            // A failed authorization that can be retried reuses the first authorize section, so
            // the user sees the same prompt again.
            PrebookingPaymentStatus.AUTHORIZATION_REQUIRED, PrebookingPaymentStatus.ERROR_AUTHORIZATION_FAILED_RETRY -> {
                AuthorizeCardSection(
                    onEditDetails = onEditDetails,
                    onCancelBooking = onCancelBooking,
                    isLoading = bookingState.bottomSheetLoadingState == LoadingState.LOADING
                )

            }

            // Authorizing and a payment method change in progress share one section that receives
            // no callbacks.
            PrebookingPaymentStatus.AUTHORIZING, PrebookingPaymentStatus.CHANGING_PAYMENT_METHOD_IN_PROGRESS -> {
                AuthorizingSection()
            }

            PrebookingPaymentStatus.SESSION_EXPIRED -> {
                SessionExpiredSection()
            }

            // Every decline or card error shows the payment section, whose payment-options action
            // runs onEditDetails.
            PrebookingPaymentStatus.DECLINED, PrebookingPaymentStatus.ERROR_CARD_DECLINED, PrebookingPaymentStatus.ERROR_CARD_EXPIRED,
            PrebookingPaymentStatus.ERROR_INSUFFICIENT_FUNDS, PrebookingPaymentStatus.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD,
            PrebookingPaymentStatus.CHANGING_PAYMENT_METHOD_FAILED -> {
                PaymentSection(
                    onPaymentOptions = onEditDetails,
                    onCancelBooking = onCancelBooking,
                    isLoading = bookingState.bottomSheetLoadingState == LoadingState.LOADING
                )
            }

            // Once authorized or successful, the payment section gets onDismiss in place of a
            // payment-options action.
            PrebookingPaymentStatus.AUTHORIZED, PrebookingPaymentStatus.SUCCESS -> {
                PaymentSection(
                    onDismiss = onDismiss,
                    onCancelBooking = onCancelBooking,
                    isLoading = bookingState.bottomSheetLoadingState == LoadingState.LOADING
                )
            }

            // Cancel, payment failed, payment cancelled and booking not found all use the same
            // dialog with both callbacks, with their own title and body strings.
            PrebookingPaymentStatus.CANCEL_BOOKING -> {
                CancelBookingDialog(
                    title = stringResource(R.string.post_booking_lose_reserve_title),
                    body = stringResource(R.string.post_booking_lose_reserve_message),
                    onCancelBooking = onCancelBooking,
                    onDismiss = onDismiss
                )
            }

            PrebookingPaymentStatus.PAYMENT_FAILED -> {
                CancelBookingDialog(
                    title = stringResource(2131952405),
                    body = stringResource(2131952404),
                    onCancelBooking = onCancelBooking,
                    onDismiss = onDismiss
                )
            }

            PrebookingPaymentStatus.PAYMENT_CANCELLED -> {
                CancelBookingDialog(
                    title = stringResource(2131952403),
                    body = stringResource(2131952402),
                    onCancelBooking = onCancelBooking,
                    onDismiss = onDismiss
                )
            }

            // Cancelling reuses the in-progress section, so no callbacks are offered while it
            // runs.
            PrebookingPaymentStatus.CANCELLING -> {
                AuthorizingSection()
            }

            PrebookingPaymentStatus.BOOKING_NOT_FOUND -> {
                CancelBookingDialog(
                    title = stringResource(R.string.booking_not_found_header),
                    body = stringResource(R.string.booking_not_found_body),
                    onCancelBooking = onCancelBooking,
                    onDismiss = onDismiss
                )
            }
        }
    }
}
