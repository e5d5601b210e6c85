package app.result

import app.handler.ItemListListener
import exception.ApiException

/**
 * Used by its caller (`app.repository.LoadMessagesTask`, which
 * names [kind] 1): hands [error] to a listener of a list, with no list, as the failed messages'
 * removal does when the collection is disposed.
 */
class ErrorResultHandler(
    private val error: ApiException,
    private val kind: Int
) : (ItemListListener) -> Unit {
    override fun invoke(listener: ItemListListener) {
        listener.onItemsReceived(null, error)
    }
}
