/*
 * Opens the booking's chat. If the repository serves a different Sendbird application, it loads
 * this one's channel and lets ChatStateCollector connect on status changes. Otherwise it connects
 * directly, unless the user is already current. In every branch it then registers a channel
 * handler that feeds unread counts back.
 */
package driverdetails

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome

suspend fun DriverDetailsViewModel.openChat() {
    // Without a Sendbird config the chat is not opened.
    val config = booking?.sendbirdConfig ?: return
    val sendbird = sendbirdRepository

    if (!sendbird.isSameApplication(config.applicationId)) {
        val collector = ChatStateCollector(viewModel = this, sendbird = config)
        val loadChannelResult = sendbird.loadChannel(config.applicationId)
        // collect suspends until the flow completes, so the handler below is registered only
        // afterwards.
        loadChannelResult.collect(collector)
    } else {
        if (sendbird.isCurrentUser(config.userId)) {
            setLoading(loading = true)
        } else {
            when (sendbird.connect(config.userId, config.accessToken)) {
                Outcome.Empty -> {
                    setLoading(loading = true)
                }

                is Outcome.Failure -> {
                    messageEvents.postValue(
                        Event(GenericDialogErrorEvent())
                    )
                    setLoading(loading = false)
                }
            }
        }
    }
    // The callback reads booking with !!, so booking must still be set whenever a count arrives.
    sendbird.registerChannelHandler(config.channelUrl) { count -> updateUnreadMessagesCount(booking!!, count) }
}
