package app.hilt.cancellation

import domain.usecase.analytics.Analytics
import analytics.events.CustomCancellationOptionViewedEvent
import analytics.events2.PrebookingConfirmationCancellationReasonSubmittedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.callbacks.ScheduleLookupHandler
import cancellation.CancellationReason
import app.cancelreason.BaseCancellationReasonViewModel
import app.cancelreason.CustomReasonNavigator
import app.ui.common.trackEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

@HiltViewModel
class PrebookingConfirmationCustomCancellationReasonViewModel @Inject constructor(
  application: Application,
  scheduleLookupHandler: ScheduleLookupHandler,
  navigator: CustomReasonNavigator,
  private val bookingUseCase: Analytics,
  pendingRequests: PendingRequests
) :
  BaseCancellationReasonViewModel(
    application = application,
    navigator = navigator,
    scheduleLookupHandler = scheduleLookupHandler,
    pendingRequests = pendingRequests,
  ) {

  public override fun refresh() {
    // Runs on the IO dispatcher in viewModelScope, so refresh returns at once and tracking stops
    // when the view model is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      trackEvent(bookingUseCase, CustomCancellationOptionViewedEvent)
    }
  }

  /**
   * Logs the same submitted-reason event as the list screen, so both prebooking flows report under
   * one event.
   */
  override suspend fun submitCancellation(reason: CancellationReason) {
    trackEvent(bookingUseCase, PrebookingConfirmationCancellationReasonSubmittedEvent(reason))
  }
}
