/*
 * Runs one of three actions chosen by kind. Kind 0 formats the UserInfo deserialization error
 * message from a String payload, kind 1 calls s() on an n_2 payload, and any other kind calls c()
 * on a uh.d_2 payload.
 */
package analytics.userinfo

import n2.n_2

import java.util.Locale

class UserInfoTask(private val payload: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return String.format(
                Locale.US,
                "Error while trying to deserialize the serialized UserInfo: %s",
                payload as String
            )
            1 -> {
                // A null payload is allowed here and for the else branch, but a payload of the
                // wrong type throws ClassCastException.
                val k = payload as n_2?
                k?.s()
                return Unit
            }
            else -> {
                val k = payload as uh.d_2?
                k?.c()
                return Unit
            }
        }
    }
}
