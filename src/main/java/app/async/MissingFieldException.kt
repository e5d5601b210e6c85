package app.async

import exception.ApiException

/** A field that a server payload must hold is missing or has the wrong type. */
class MissingFieldException(message: String?) : ApiException(message, 0)
