package app.util

import chat.listener.ReadReceiptCallback
import exception.ApiException

/**
 * A channel fetch's outcome for its callback: [exception] is null on success. The callback gets no
 * change info either way ([kind] 1, the fetch's only use).
 */
class Result(private val exception: ApiException?, private val kind: Int) : (ReadReceiptCallback) -> Unit {
    override fun invoke(handler: ReadReceiptCallback) {
        handler.onResult(null, exception)
    }
}
