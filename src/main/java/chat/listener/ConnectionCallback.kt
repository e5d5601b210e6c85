/*
 * Reports connection, disconnection, and a failed reconnect carrying a non-null ApiException.
 */
package chat.listener

import exception.ApiException

interface ConnectionCallback {
    fun onConnected()
    fun onDisconnected()
    fun onReconnectFailed(e: ApiException)
}
