package chat.listener

import chat.message.BaseMessage
import exception.ApiException

/**
 * Two result shapes: onResult gets an untyped ArrayList<*>, while onListResult gets typed
 * messages; either is null when the call failed.
 */
interface CollectionCallback {

    fun onResult(collection: java.util.ArrayList<*>?, e: ApiException?)

    fun onListResult(messages: List<BaseMessage>?, e: ApiException?)
}
