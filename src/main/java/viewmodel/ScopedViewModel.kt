/*
 * An abstract view model over CardDetailsViewModel that records an analytics event each time it
 * resumes. The application, channel holder and delegate go to the parent unchanged, and only the
 * Analytics instance is kept here.
 */
package viewmodel

import android.app.Application
import analytics.events.AddPaymentMethodViewedEvent
import app.chat.state.ChatChannelHolder
import app.payments.carddetail.CardDetailsViewModel
import app.ui.common.trackAsync
import domain.usecase.analytics.Analytics

abstract class ScopedViewModel(
    application: Application,
    delegate: () -> Unit,
    channelSource: ChatChannelHolder,
    private val repository: Analytics
) : CardDetailsViewModel(application, channelSource, delegate) {
    /**
     * Marked final, so subclasses cannot replace the tracking; every onResume sends
     * AddPaymentMethodViewedEvent through trackAsync with the stored repository.
     */
    final override fun onResume() = trackAsync(repository, AddPaymentMethodViewedEvent)
}
