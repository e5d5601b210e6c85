package app.named

/**
 * The logger a chat session's registry keeps (`app.logging4.InternalLoggerHolder.logger`). No caller
 * invokes a member of it.
 */
interface InternalLogger
