package channel2

import app.config4.UiKitConfiguration
import exception.ApiException

/** Told the UI kit's configuration as the chat server gave it, or the error that kept it. */
interface UiKitCallback {
    fun onEvent(configuration: UiKitConfiguration?, data: ApiException?)
}
