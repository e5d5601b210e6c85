/*
 * Reacts to chat connection status updates. On a CONNECTED status it connects the booking's
 * Sendbird user through the view model's repository. An empty outcome then turns loading on, and a
 * failure posts a generic error dialog event and turns loading off.
 */
package driverdetails

import app.booking.domain.SendbirdConfig2 as SendbirdConfig
import chat.ConnectionStatus
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import kotlinx.coroutines.flow.FlowCollector
import app.result.Outcome

class ChatStateCollector(
    private val viewModel: DriverDetailsViewModel,
    private val sendbird: SendbirdConfig
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        // Every other status is ignored.
        if (value == ConnectionStatus.CONNECTED) {
            when (viewModel.sendbirdRepository.connect(sendbird.userId, sendbird.accessToken)) {
                Outcome.Empty -> {
                    viewModel.setLoading(loading = true)
                }

                is Outcome.Failure -> {
                    viewModel.messageEvents.postValue(
                        Event(GenericDialogErrorEvent())
                    )
                    viewModel.setLoading(loading = false)
                }
            }
        }
    }
}
