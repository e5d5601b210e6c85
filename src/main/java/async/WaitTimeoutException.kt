package async

/** A [TaskWaiter]'s wait ran out before it was woken. */
class WaitTimeoutException(message: String) : Exception(message)
