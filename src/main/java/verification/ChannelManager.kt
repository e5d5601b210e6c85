package verification

import app.ui.UiText

/**
 * The one-time-code verification screen's state, as its content reads it (read by
 * `VerificationScreenContent` and `VerificationErrorContent`): where the code went, whether a
 * request is running, whether a new code and closing may be asked for, and the error shown under
 * the code, none while there is no error.
 */
class ChannelManager(
    val errorMessage: UiText? = null,
    val recipient: String = "",
    val isLoading: Boolean = false,
    val resendState: Boolean = true,
    val buttonState: Boolean = true,
)
