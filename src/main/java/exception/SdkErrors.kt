package exception

// The chat SDK's errors found on the client side, each an ApiException with its own code.

/** A call made in a state or with a connection that cannot serve it. */
class InvalidRequestException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800110, cause)

/** A value handed to the SDK that it cannot use. */
class InvalidValueException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800111, cause)

/** A request whose acknowledgement never came: the connection closed or the ack timed out. */
class InterruptedRequestException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800180, cause)

/** The socket closed or failed without being asked to. */
class ClosedUnexpectedlyException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800200, cause)

/** A step that cannot run in the connection's current state. */
class StateException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800210, cause)

/** A failure with no more precise cause. */
class UnexpectedFailureException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800220, cause)

/** A request that needs a logged-in user, made when none is. */
class LoggedOutException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    ApiException(message, 800230, cause)

/** The server did not answer a ping within the timeout. */
class PingPongTimeoutException(code: Int, message: String?, throwable: Throwable?) :
    ApiException(message, code, throwable)

/** An error that carries the server's code. */
class ApiCodeException(code: Int, message: String?, cause: Throwable?) : ApiException(message, code, cause)

/** The current user is no longer a member of the channel. */
class ChannelLeftException(val channelUrl: String) :
    ApiException("Left the channel $channelUrl", 800240)

/** The name the chat screens give the SDK's error. */
typealias SendbirdException = ApiException
