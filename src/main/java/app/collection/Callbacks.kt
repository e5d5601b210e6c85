package app.collection

import app.util2.dispatch
import chat.listener.CollectionCallback
import exception.ApiException

/** A collection's answer of an error kind to its initialization's handler (`CacheInitializeTask`). */
object Callbacks {
    @JvmStatic
    fun notifyError(handler: CollectionCallback, type: CollectionErrorType) {
        val error = when (type) {
            CollectionErrorType.COLLECTION_DISPOSED -> ApiException("Collection has been disposed.", 800600)
            CollectionErrorType.INVALID_INITIALIZATION -> ApiException("Collection has already been initialized.", 800100)
        }
        handler.dispatch { it.onListResult(null, error) }
    }
}
