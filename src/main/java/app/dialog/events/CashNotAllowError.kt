/*
 * Builds its message once, at construction, by inserting appName into the
 * cashNotAllowedAlertMessage string with String.format.
 */
package app.dialog.events

import app.R
import android.app.Application

data class CashNotAllowError(val context: Application, val appName: String) : BaseDialogEvent(
    titleRes = R.string.signUpChallengeExpiredTitle, messageString =
    String.format(
        context.getString(R.string.cashNotAllowedAlertMessage),
        appName
    )
)
