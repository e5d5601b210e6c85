package app.collection

import app.channel.group.GroupChannel

class CollectionStatusCheck(
    val collection: BaseMessageCollection<GroupChannel>) : Function1<StatusHandler, Unit> {
    override fun invoke(it: StatusHandler) {
        // A collection that is not fully initialized or is disposed yields an error; every other
        // state yields an empty list.
        when (collection.status) {
            CollectionStatus.CREATED,
            CollectionStatus.INITIALIZE_STARTED,
            CollectionStatus.INITIALIZED_CACHE -> it.onResult(null,
                ApiException("Collection has not been initialized.", 800100))
            CollectionStatus.DISPOSED -> it.onResult(null,
                ApiException("Collection has been disposed.", 800600))
            else -> it.onResult(emptyList<PendingMessage>(), null)
        }
    }
}
