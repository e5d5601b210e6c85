/*
 * Declares lifecycle callbacks that also expose the currently tracked activity, a context wrapper
 * and the application, for code that needs a context.
 */
package activitytracking

import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

interface ActivityContextHolder : ActivityLifecycleCallbacks {
    fun getCurrentActivity(): AppCompatActivity?

    fun getContextWrapper(): ContextWrapper?
    fun getApplication(): Application?
}
