package app.booking.callbacks

import app.navigation2.HomeScreen
import app.navigation2.UrlHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that, depending on the [kind] discriminator, forwards a string to
 * `UrlHandler.handleUrl` or runs `HomeScreen.loadBanners` with the argument as its
 * continuation.
 *
 * - kind == 0 → `handleUrl(query: String)`
 * - otherwise → `loadBanners()` (suspending)
 */
class KindSwitchForwarderF(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The same argument slot means a different thing per kind: a String for 0, a continuation for
     * any other value.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The receiver must be a UrlHandler here, or the cast throws ClassCastException.
            0 -> {
                (receiver as UrlHandler).handleUrl(value as String)
                return Unit
            }
            else -> {
                val screen = receiver as HomeScreen
                @Suppress("UNCHECKED_CAST")
                val continuation = value as Continuation<Any?>
                // Returns COROUTINE_SUSPENDED if loadBanners suspends, and then resumes the
                // continuation directly; otherwise it returns the result.
                return suspend { screen.loadBanners() }.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }
}
