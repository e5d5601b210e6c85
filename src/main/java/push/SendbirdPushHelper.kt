package push

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/** The chat SDK's push state: whether the device's push token still needs registering, and the push messages acknowledged. */
object SendbirdPushHelper {
    enum class TokenStatus { None, NeedToRegisterPushToken }

    val tokenStatus = AtomicReference(TokenStatus.None)

    /** The ids of the push messages acknowledged; a logout forgets them. */
    val ackedCache = AckedIds()

    class AckedIds {
        private val ids = ConcurrentHashMap.newKeySet<String>()

        fun clear(all: Boolean) {
            if (all) ids.clear()
        }
    }
}
