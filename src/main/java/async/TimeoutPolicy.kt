package async

/** How long a [TaskWaiter] waits, in seconds. */
class TimeoutPolicy(val seconds: Long)
