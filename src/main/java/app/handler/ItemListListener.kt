package app.handler

import exception.ApiException

/** Takes a list of items a chat request answered, or the error it failed with. */
interface ItemListListener {
    fun onItemsReceived(list: List<*>?, e: ApiException?)
}
