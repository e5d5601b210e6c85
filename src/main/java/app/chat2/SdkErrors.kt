package app.chat2

import channel2.UiKitCallback
import exception.ApiException

/** The chat SDK's errors that its callbacks are told without asking the server. */
object SdkErrors {
    /** The UI kit's configuration was asked for while the SDK's user agent names no UI kit. */
    val uikitNotConfigured: (UiKitCallback) -> Unit = { callback ->
        callback.onEvent(null, ApiException("The UI kit is not set up.", 800100))
    }
}
