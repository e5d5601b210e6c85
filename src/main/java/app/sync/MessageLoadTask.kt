package app.sync

import app.channel.group.GroupChannel
import app.channel.results.MessageListAdapter
import app.collection.BaseMessageCollection
import app.collection.PreviousMessageLoadTask
import java.util.concurrent.Callable

/**
 * Used by its caller, the message list's next page
 * (`app.repository.LoadNextMessagesTask`, which names kind 1): the page newer than the newest cached
 * message, which `PreviousMessageLoadTask` loads in that direction.
 */
class MessageLoadTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    collection: BaseMessageCollection<GroupChannel>,
    handler: MessageListAdapter
) : Callable<Any?> by PreviousMessageLoadTask(collection, handler, true)
