package app.navigation2

import activitytracking.ActivityContextHolder
import android.app.Application
import android.content.Intent
import android.net.Uri

/**
 * Holder that only carries the activity context provider for whoever receives it.
 */
class ContextHolder(
    val contextProvider: ActivityContextHolder
) {
    /** Opens the e-mail app with a message to [recipients], under [subject] when one is given. */
    fun sendEmail(recipients: List<String>, subject: String?) {
        val context = contextProvider.getContextWrapper() ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
