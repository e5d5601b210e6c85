package image.request

/** Fetching a request's data failed (its source could not be read). */
class FetchException(message: String?, cause: Throwable? = null) : Exception(message, cause)
