/*
 * As a fun interface, it accepts a lambda receiving a nullable ChannelChangeInfo and a nullable
 * ApiException.
 */
package chat.listener

import chat.message.ChannelChangeInfo
import exception.ApiException

fun interface ReadReceiptCallback {

    fun onResult(event: ChannelChangeInfo?, e: ApiException?)
}
