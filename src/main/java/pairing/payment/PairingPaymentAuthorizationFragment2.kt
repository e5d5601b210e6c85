/*
 * A view model for payment authorization in the pairing flow. It passes its dependencies on to
 * PaymentAuthorizationViewModel, together with a new PollDelayUseCase. It overrides three things:
 * the generic error dialog, the pre-authorization error dialog, and the booking-confirmation step.
 * Both dialogs are PairingPaymentErrorEvent instances, each wrapping its own callback.
 * Confirmation here only records an analytics event.
 */
package pairing.payment

import domain.usecase.analytics.Analytics
import analytics.events2.PairPayOfferConfirmSucceededEvent
import android.app.Application
import app.locale2.LoadBookingUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking3.LocalizedBookingUseCase
import app.booking3.LocalizedPaymentUseCase
import booking.ClearBookingIdUseCase
import app.dialog.events.BaseDialogEvent
import app.dialog.events.PairingPaymentErrorEvent
import app.hilt.injection.PaymentAuthorizationViewModel
import app.booking4.BookingRepository
import app.hilt.injection.PollDelayUseCase
import app.ui.common.trackEvent
import confirmpayment.ConfirmPaymentUseCaseImpl

class PairingPaymentAuthorizationViewModel(
    application: Application,
    localizedBookingUseCase: LocalizedBookingUseCase,
    localizedPaymentUseCase: LocalizedPaymentUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
    meetingPointUseCase: BookingRepository,
    clearBookingIdUseCase: ClearBookingIdUseCase,
    fetchBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    sessionCountHandler: suspend () -> Unit,
    sessionDeleteHandler: suspend () -> Unit,
    cardSwitchForwarder: suspend () -> Unit,
    sessionRemoveHandler: suspend () -> Unit,
    private val authorizer: Analytics,
    loadBookingUseCase: LoadBookingUseCase
) : PaymentAuthorizationViewModel(
    application,
    localizedBookingUseCase,
    localizedPaymentUseCase,
    confirmPaymentUseCase,
    meetingPointUseCase,
    PollDelayUseCase(),
    fetchBookingUseCase,
    sessionCountHandler,
    sessionDeleteHandler,
    cardSwitchForwarder,
    sessionRemoveHandler,
    authorizer,
    loadBookingUseCase
) {

  /**
   * Built once for each view model, so getGenericErrorDialog hands back the same event object on
   * every call; the event wraps a reference to onErrorDismissed.
   */
  private val errorDismissedHandler = PairingPaymentErrorEvent(this::onErrorDismissed)

  /**
   * Kept separate from the generic handler so that this dialog is tied to onPreAuthErrorDialog's
   * own callback, onPreAuthErrorDismissed.
   */
  private val preAuthErrorDismissedHandler = PairingPaymentErrorEvent(this::onPreAuthErrorDismissed)

  override fun getGenericErrorDialog(): BaseDialogEvent = errorDismissedHandler

  override fun getPreAuthErrorDialog(): BaseDialogEvent = preAuthErrorDismissedHandler

  /**
   * The pairing flow's confirmation step only tracks PairPayOfferConfirmSucceededEvent. When
   * booking is null, nothing is tracked and the method returns without doing anything.
   */
  override suspend fun prepareBookingConfirmation() {
    this@PairingPaymentAuthorizationViewModel.booking?.let {
      authorizer.trackEvent(PairPayOfferConfirmSucceededEvent.event)
    }
  }
}
