package app.logging2

import app.logging.ExternalLogLevel

enum class LogLevel(val order: Int) {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Int.MAX_VALUE);

    /**
     * INTERNAL, DEV and VERBOSE all collapse to ExternalLogLevel.VERBOSE, so the external side
     * cannot tell them apart.
     */
    fun toExternalLevel() = when (this) {
        INTERNAL, DEV, VERBOSE -> ExternalLogLevel.VERBOSE
        DEBUG -> ExternalLogLevel.DEBUG
        INFO -> ExternalLogLevel.INFO
        WARN -> ExternalLogLevel.WARN
        ERROR -> ExternalLogLevel.ERROR
        NONE -> ExternalLogLevel.NONE
    }

    companion object
}
