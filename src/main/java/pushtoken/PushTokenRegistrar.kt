/*
 * Holds process-wide push-token state: an atomic registration state that starts at Empty, a
 * concurrent job map, and a scope built on ThreadUtils.createSingleThreadExecutor.
 */
package pushtoken

import app.async.ExecutorScope
import app.async.ThreadUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

object PushTokenRegistrar {

    private val reference = AtomicReference<Any?>()
    val tokenState = AtomicReference(PushTokenState.Empty)
    private val jobMap = ConcurrentHashMap<String, Any>()
    val scope = ExecutorScope(ThreadUtils.createSingleThreadExecutor("sph-a"))

    enum class PushTokenState {
        Empty, PushTokenRegistered, NeedToRegisterPushToken
    }
}
