package app.channel.group

import exception.ApiException

/** What `VoidResponseHandler` completes: null on success, the failure's exception otherwise. */
interface CompletionCallback {
    fun onComplete(e: ApiException?)
}
