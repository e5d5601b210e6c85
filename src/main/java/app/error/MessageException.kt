package app.error

/**
 * Basic [Exception] type
 */
class MessageException(message: String) : Exception(message)
