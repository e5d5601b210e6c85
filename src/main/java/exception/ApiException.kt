package exception

/**
 * The chat SDK's error: a message with a numeric error code (8xxxxx for client-side failures,
 * 4xxxxx and 5xxxxx as the chat server returns them).
 */
open class ApiException(message: String?, val code: Int, cause: Throwable? = null) : Exception(message, cause) {

    constructor(code: Int, cause: Throwable?) : this(cause?.message, code, cause)

    constructor(code: Int, message: String?, cause: Throwable?) : this(message, code, cause)

    /** Keeps the code of a wrapped ApiException, else 0. */
    constructor(cause: Throwable?) : this(cause?.message, (cause as? ApiException)?.code ?: 0, cause)

    val errorCode: Int
        get() = code

    override fun toString(): String = "ApiException(code=$code, message=$message)"
}
