package app.di.modules

import chat.result.MessageFlowEvent
import kotlinx.coroutines.flow.Flow

/**
 * The module that providers in app.di.modules take as their receiver; an instance has no members.
 * The channel repository's sends wait through [awaitResult].
 */
class FlowUtils {
    companion object {
        /** Collects a message's send flow: answers the message sent, or throws the error it failed with. */
        suspend fun awaitResult(flow: Flow<*>): Any? {
            var sent: Any? = null
            flow.collect { event ->
                when (event) {
                    is MessageFlowEvent.Failed<*> -> throw event.error
                    is MessageFlowEvent.Sent<*> -> sent = event.message
                }
            }
            return sent
        }
    }
}
