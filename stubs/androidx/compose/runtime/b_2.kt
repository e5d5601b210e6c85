/*
 * Stand-in for Compose runtime's error helper under the short name the files call it by: [c]
 * throws the runtime's internal error with the message.
 */
@file:Suppress("ClassName")

package androidx.compose.runtime

object b_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}
