package app.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

/** Whether the app is in front of the user or in the background. */
enum class ReactionState { FOREGROUND, BACKGROUND }

/**
 * Follows the app's activities: the app is in the foreground while one of them is started, and
 * [timer] holds a pending switch to the background.
 */
internal class CacheManager(private var started: Int) : Application.ActivityLifecycleCallbacks {
    var timer: Future<*> = CompletableFuture.completedFuture(null)
    val appState = AtomicReference(ReactionState.FOREGROUND)

    override fun onActivityStarted(activity: Activity) {
        started++
        appState.set(ReactionState.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started <= 0) appState.set(ReactionState.BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
