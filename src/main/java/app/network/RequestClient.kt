package app.network

import app.session3.RefreshResult
import java.util.concurrent.Future

/**
 * The chat session's key holder as the session sees it: [url] is the current session key,
 * [isConnected] whether one is held, and [sendRequest] asks for a refresh after the error [code].
 */
internal interface RequestClient {
    val url: String?
    val isConnected: Boolean
    fun sendRequest(code: Int): Future<RefreshResult>?
}
