package app.logging

/** The log levels the chat SDK offers the app; the SDK's own LogLevel maps onto them. */
enum class ExternalLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
