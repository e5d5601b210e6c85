/*
 * Delivers a nullable UiKitConfiguration together with a nullable ApiException to one callback.
 */
package chat.listener

import app.config4.UiKitConfiguration
import exception.ApiException

interface ChannelDataCallback {
    fun onResult(config: UiKitConfiguration?, e: ApiException?)
}
