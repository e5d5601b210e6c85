package channel2

/** What a callback of the chat SDK handed back: its result, or the error it failed with. */
sealed class SendResult {
    class Success(val value: Any) : SendResult()

    class Failure(val value: Throwable) : SendResult()
}
