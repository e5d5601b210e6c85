/*
 * Opens the phone's dialer with a number already filled in and reports the result as an Outcome.
 * The dial intent is checked for a handling app before it is started. If none is found, the
 * failure is logged, shown to the user as a toast and returned as a failure outcome carrying the
 * same message.
 */
package app.navigation6

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import activitytracking.ActivityContextHolder
import app.booking.AppLogger
import app.booking.logTag
import app.core.canResolveIntent
import app.result.Outcome
import app.R
import error.AppError

class PhoneDialer(private val activityProvider: ActivityContextHolder) {
    fun dialPhoneNumber(phoneNumber: String): Outcome {
        // The non-null assertion throws if the holder has no context wrapper.
        val context: Context = activityProvider.getContextWrapper()!!
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phoneNumber")
        )

        return if (context.canResolveIntent(intent)) {
            // Starting an activity from a non-activity context such as the Application needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Outcome.Empty
        } else {
            // The same message goes to the log and into the returned AppError, while the user sees
            // the string resource instead.
            val message = "Couldn't resolve the intent action: ${intent.action}"
            AppLogger.e(tag = logTag(), message = message)
            Toast.makeText(context, R.string.no_match_for_intent_action, Toast.LENGTH_SHORT).show()

            Outcome.Failure(AppError(message = message))
        }
    }
}
