/*
 * Helpers for message collections that report collection errors to a callback and judge, from a
 * loaded page's time span, whether filling should continue.
 */
package app.collection

import app.logging2.Logger2
import app.util2.dispatch
import chat.listener.CollectionCallback as MessageListCallback
import chat.message.BaseMessage

/**
 * Both error kinds reach the callback through ErrorDispatchAction, which calls onListResult and
 * then onResult.
 */
fun notifyCollectionError(listener: MessageListCallback, errorType: CollectionErrorType) {
    val (message, code) = when (errorType) {
        CollectionErrorType.COLLECTION_DISPOSED -> "Collection has been disposed." to 800600
        CollectionErrorType.INVALID_INITIALIZATION -> "Collection is already initialized." to 800100
    }
    listener.dispatch(ErrorDispatchAction(listener, message, code))
}

fun shouldFillMore(
    messageList: ArrayList<BaseMessage>,
    requestLimit: Int,
    endTs: Long
): Boolean {
    Logger2.debug("BaseMessageCollection::shouldFillMore(). list size=" + messageList.size + ", requestLimit: " + requestLimit + ", endTs=" + endTs)
    if (messageList.size < requestLimit) {
        return false
    }

    // more is needed unless endTs lies within the loaded time range
    val oldest = oldestTimestamp(messageList)
    // LongRange.last is the latest timestamp, so this is true only when endTs lies outside
    // [oldest, latest]; with messages at 100 and 200, endTs 150 gives false, while 250 or 50 gives
    // true.
    val ok = endTs > LongRange(oldest, latestTimestamp(messageList)).last || oldest > endTs
    return ok
}

/**
 * Takes the larger createdAt of the first and last elements only, so the input must be ordered by
 * time in either direction; empty input gives 0.
 */
fun latestTimestamp(input: Collection<BaseMessage>): Long {
    Logger2.debug("getLatestTs(). size: " + input.size)
    if (input.isEmpty()) {
        return 0
    }

    val firstMessage = input.first()
    val lastMessage = input.last()

    Logger2.debug("getLatestTs(). firstMessage: [" + firstMessage.messageId + "/" + firstMessage.createdAt + "], lastMessage: [" + lastMessage.messageId + "/" + lastMessage.createdAt + "]")

    return maxOf(firstMessage.createdAt, lastMessage.createdAt)
}

/**
 * Takes the smaller createdAt of the two ends; empty input gives Long.MAX_VALUE, so oldest then
 * exceeds latest.
 */
fun oldestTimestamp(input: Collection<BaseMessage>): Long {
    Logger2.debug("getOldestTs(). size: " + input.size)
    if (input.isEmpty()) {
        return Long.MAX_VALUE
    }

    val firstMessage = input.first()
    val lastMessage = input.last()

    Logger2.debug("getOldest(). firstMessage: [" + firstMessage.messageId + "/" + firstMessage.createdAt + "], lastMessage: [" + lastMessage.messageId + "/" + lastMessage.createdAt + "]")

    return minOf(firstMessage.createdAt, lastMessage.createdAt)
}
