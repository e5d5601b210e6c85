/*
 * Hilt view model for the prebooking custom cancellation reason sheet. It passes the schedule
 * lookup handler as onSubmit, the screen host as navigator, and the pending requests as submitter
 * to the shared base reason view model. Its own work is analytics only: on resume it logs the
 * custom-option viewed event, and submitCancellation logs the submitted event with the given
 * reason.
 */
package app.hilt.cancellation

import domain.usecase.analytics.Analytics
import analytics.events.CustomCancellationOptionViewedEvent
import analytics.events.CancellationOptionSubmittedEvent as PrebookingConfirmationCancellationReasonSubmittedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import cancellation.CancellationReason
import app.cancelreason.BaseCancellationReasonViewModel
import app.navigation2.ScreenHost
import app.ui.common.trackEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

@HiltViewModel
class PrebookingConfirmationCustomCancellationReasonViewModel @Inject constructor(
  application: Application,
  scheduleLookupHandler: suspend () -> Unit,
  navigator: ScreenHost,
  private val bookingUseCase: Analytics,
  pendingRequests: PendingRequests
) :
  BaseCancellationReasonViewModel(
    application = application,
    navigator = navigator,
    onSubmit = scheduleLookupHandler,
    submitter = pendingRequests,
  ) {

  public override fun onResume() {
    // The event is sent on the IO dispatcher inside viewModelScope, so it ends when the view model
    // is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      trackEvent(bookingUseCase, CustomCancellationOptionViewedEvent)
    }
  }

  override suspend fun submitCancellation(reason: CancellationReason) {
    trackEvent(bookingUseCase, PrebookingConfirmationCancellationReasonSubmittedEvent(reason))
  }
}
