package sdk.connection

/** The UI kit's error: what it was asked to do cannot be done in the state it is in. */
open class SdkException(message: String?) : Exception(message)

/** A connect was asked for with no user to connect. */
class MissingCredentialsException : SdkException("No user credentials are set. Please set the user before connecting.")
