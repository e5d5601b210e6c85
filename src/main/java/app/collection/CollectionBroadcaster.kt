package app.collection

import app.channel.group.GroupChannel

/** Takes a channel's map of changes that the collection lambdas' other kind hands on (`ListBroadcastLambda`, `MapBroadcastLambda`). */
interface CollectionBroadcaster {
    fun onUpdate(channel: GroupChannel, changes: Map<*, *>)

    fun onFill(channel: GroupChannel, changes: Map<*, *>)
}
