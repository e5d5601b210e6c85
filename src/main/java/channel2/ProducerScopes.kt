package channel2

import kotlinx.coroutines.channels.ProducerScope

/** Sends the last element and closes the channel, so collectors finish after it. */
fun <E> ProducerScope<E>.sendAndClose(element: E) {
    trySend(element)
    close()
}
