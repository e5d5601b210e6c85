/*
 * Handles a failed init by logging the error and marking the repository's status Failure, which
 * releases a waiting connectInternal, then emits Failure downstream.
 */
package app.repository

import logging.ChannelScreenLogger
import kotlinx.coroutines.flow.FlowCollector
import sdk.connection.ConnectionStatus

internal class InitErrorCoroutine(
    private val repository: DefaultSendbirdChatRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<ConnectionStatus>, event: Throwable) {
        ChannelScreenLogger.e(TAG, ">> Error: ${event.message}")
        ConnectionStatus.Failure.also { repository.statusFlow.value = it }
            .also { collector.emit(it) }
    }
}
