package app.usecase.tip

/**
 * Callable with no arguments from a coroutine; the result type is left open to the implementation.
 */
interface SuspendAction<out T> {
    suspend operator fun invoke(): T
}
