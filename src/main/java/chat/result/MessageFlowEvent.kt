package chat.result

import exception.ApiException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * What a message's send flow emits (`sendUserMessageFlow`, `sendFileMessageFlow`,
 * `resendMessageFlow`): the pending message at once, then the message sent, or the one that failed
 * with its error.
 */
sealed class MessageFlowEvent<out T> {
    class Initial<T>(val message: T) : MessageFlowEvent<T>()

    class Sent<T>(val message: T) : MessageFlowEvent<T>()

    class Failed<T>(val message: T, val error: ApiException) : MessageFlowEvent<T>()

    companion object {
        /** Emits the flow's last [event] and ends it (the send callbacks' answer). */
        @JvmStatic
        fun <T> complete(scope: ProducerScope<MessageFlowEvent<T>>, event: MessageFlowEvent<T>) {
            scope.trySendBlocking(event)
            scope.close()
        }
    }
}
