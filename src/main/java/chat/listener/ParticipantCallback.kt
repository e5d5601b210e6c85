/*
 * Delivers a nullable FileMessage together with a nullable ApiException to one callback.
 */
package chat.listener

import chat.message.FileMessage
import exception.ApiException

interface ParticipantCallback {
    fun onResult(message: FileMessage?, e: ApiException?)
}
