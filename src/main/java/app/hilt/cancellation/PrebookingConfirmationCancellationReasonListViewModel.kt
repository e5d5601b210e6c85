/*
 * Hilt view model for the prebooking cancellation reason list. It hands the application, reason
 * source, navigator callback (as onResult), booking store callback (as onDismiss) and pending
 * requests to the shared base list view model. It adds only analytics: a viewed event on resume,
 * and a submitted event carrying the chosen reason in submitReason.
 */
package app.hilt.cancellation

import domain.usecase.analytics.Analytics
import analytics.events.CancellationOptionViewedEvent
import analytics.events.CancellationOptionSubmittedEvent as PrebookingConfirmationCancellationReasonSubmittedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import cancellation.CancellationReason
import app.cancelreason.CancellationReasonListViewModel as BaseCancellationReasonListViewModel
import app.cancelreason.ReasonSource
import app.ui.common.trackEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

@HiltViewModel
class PrebookingConfirmationCancellationReasonListViewModel @Inject constructor(
  application: Application,
  reasonSource: ReasonSource,
  navigator: (String?) -> Unit,
  bookingStore: suspend () -> Unit,
  private val bookingUseCase: Analytics,
  pendingRequests: PendingRequests
) : BaseCancellationReasonListViewModel(
  application = application,
  onDismiss = bookingStore,
  bookingSubmitter = pendingRequests,
  onResult = navigator,
  reasonSource = reasonSource
) {

  public override fun onResume() {
    // Tracking runs in viewModelScope on the IO dispatcher, so it is cancelled with the view model
    // and does not block onResume.
    viewModelScope.launch(Dispatchers.IO) {
      trackEvent(bookingUseCase, CancellationOptionViewedEvent)
    }
  }

  override suspend fun submitReason(reason: CancellationReason) {
    trackEvent(bookingUseCase, PrebookingConfirmationCancellationReasonSubmittedEvent(reason))
  }
}
