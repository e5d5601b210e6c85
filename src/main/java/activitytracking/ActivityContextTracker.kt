/*
 * Tracks the latest AppCompatActivity by listening to application lifecycle callbacks, so other
 * code can reach a current activity or fall back to the application as its context. Each
 * pre-create, create, start and resume callback overwrites the stored activity, while pause and
 * stop leave it alone. On destroy, an auth service held by the optional repository is disposed
 * only when the destroyed activity's simple class name matches the recorded provider name. The
 * stored activity is cleared only if it is the one being destroyed.
 */
package activitytracking

import account.AuthRepository
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.booking.AppLogger.debug
import app.booking.AppLogger.warn
import app.booking.logTag
import app.result.Outcome.Empty
import app.result.Outcome.Failure
import error.AppError

internal class ActivityContextTracker(
    private val app: Application
) : ActivityContextHolder {

    /**
     * Null when no activity is tracked, or when the latest tracked activity is not an
     * AppCompatActivity, because the safe cast yields null.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Set from outside; while it is null, destroy callbacks skip auth service disposal.
     */
    internal var authHolder: AuthRepository? = null

    override fun getCurrentActivity(): AppCompatActivity? {
        return activity
    }

    /**
     * Prefers the tracked activity and otherwise returns the application, so this implementation
     * never returns null despite the nullable interface type.
     */
    override fun getContextWrapper(): ContextWrapper {
        return activity ?: app
    }

    override fun getApplication(): Application {
        return app
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        debug(logTag(), "${activity::class.java.simpleName} Pre Created")
        this.activity = activity as? AppCompatActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        debug(logTag(), "${activity::class.java.simpleName} Created")
        this.activity = activity as? AppCompatActivity
    }

    override fun onActivityStarted(activity: Activity) {
        debug(logTag(), "${activity::class.java.simpleName} Started")
        this.activity = activity as? AppCompatActivity
    }

    override fun onActivityResumed(activity: Activity) {
        debug(
            logTag(),
            "${activity::class.java.simpleName} Resumed",
        )
        this.activity = activity as? AppCompatActivity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        debug(
            logTag(),
            "${activity::class.java.simpleName} Stopped",
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        debug(logTag(), "${activity::class.java.simpleName} Destroyed")
        if (authHolder != null) {
            val holder = authHolder!!
            val activityName = activity::class.java.simpleName

            // The auth service is only disposed by the activity that created it.
            val result = holder.authService?.let {
                if (activityName == holder.providerName) {
                    try {
                        it.dispose()
                        // Clearing both fields after dispose means a later destroy of the same
                        // activity class finds no service and does nothing.
                        holder.providerName = null
                        holder.authService = null
                        debug(
                            holder.logTag(),
                            "Disposed authorization service with context from: $activityName"
                        )
                        Empty
                    } catch (ae: Exception) {
                        warn(holder.logTag(), "Something went wrong disposing authorization service", ae)
                        Failure(AppError(message = "Failed to dispose auth service"))
                    }
                } else {
                    Empty
                }
            } ?: Empty
        }
        // The identity check keeps a newer activity: if B has started before A is destroyed, A's
        // destroy leaves B stored.
        if (this.activity == activity) {
            debug(logTag(), "${activity::class.java.simpleName} Activity Context Cleared")
            this.activity = null
        }
    }
}
