package app.util

import exception.ApiException

/** Thrown for an operation the channel's type does not support, such as most of a feed channel's. */
class OperationNotSupportedException(code: Int, message: String?, cause: Throwable?) : ApiException(message, code, cause)
