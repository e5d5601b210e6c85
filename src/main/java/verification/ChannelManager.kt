package verification

import app.ui.UiText

/**
 * The one-time-code verification screen's state, as its error content reads it (written from
 * `VerificationErrorContent`): the error shown under the code, none while there is no error.
 */
class ChannelManager(val errorMessage: UiText? = null)
