package app.chat5

import kotlin.jvm.internal.Lambda

// Kind 0 clears the input controller; any other kind returns the list's size.
class ClearOrCountAction(
    val userMessage: Any,
    val fileInput: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Returns Unit when fileInput is 0 and the Int size otherwise.
     */
    override fun invoke(): Any = when (fileInput) {
        0 -> (userMessage as MessageInputController).clear()
        else -> (userMessage as List<*>).size
    }
}
