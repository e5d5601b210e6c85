/*
 * Keeps one session per app id, built on demand by the params' provider and sharing one
 * CacheManager, and reacts to the app moving to the background.
 */
package app.network

import android.app.Application
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

internal object SessionRegistry {
    const val sdkVersion = "1.0.7"
    private val sessions = ConcurrentHashMap<String, PaymentMethodListState>()

    private val lifecycleCallbacks = CacheManager(0)

    fun getOrCreateSession(params: AuthInitParams): PaymentMethodListState =
        synchronized(sessions) {
            // The lookup and the insert sit under one lock, so concurrent calls for the same app
            // id get the same session. onDestroy drops the entry, so the next call builds a new
            // session.
            sessions[params.appId] ?: params.provider.createSession(params, lifecycleCallbacks).also {
                it.onDestroy = { synchronized(sessions) { sessions.remove(params.appId) } }
                sessions[params.appId] = it
            }
        }

    /**
     * Exceptions from unregistering are swallowed. Going to the background cancels the timer under
     * its own lock and sets the state, while going to the foreground does nothing more.
     */
    fun onBackgroundChanged(context: Context, background: Boolean) {
        try {
            (context.applicationContext as? Application)
                ?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (_: Exception) {}


        if (background) {
            synchronized(lifecycleCallbacks.timer) {
                lifecycleCallbacks.timer.cancel(false)
            }
            lifecycleCallbacks.appState.set(ReactionState.BACKGROUND)
        }
    }

}
