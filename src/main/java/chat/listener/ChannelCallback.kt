/*
 * Reports an operation's end through one nullable ApiException argument.
 */
package chat.listener

import exception.ApiException

interface ChannelCallback {
    fun onResult(e: ApiException?)
}
