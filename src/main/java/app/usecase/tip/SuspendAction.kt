package app.usecase.tip

/**
 * Callable with no arguments from a coroutine; the result type is left open as Any.
 */
interface SuspendAction {
    suspend operator fun invoke(): Any
}
