// Stand-in for Compose runtime's precondition helper under the short name the files call it by:
// c(message) throws IllegalStateException with the message.
package androidx.compose.runtime

object b_2 {
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
