package app.logging2

import app.chat2.ReactionController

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
     * INTERNAL, DEV and VERBOSE all collapse to ReactionController.VERBOSE, so the external side
     * cannot tell them apart.
     */
    fun toExternalLevel() = when (this) {
        INTERNAL, DEV, VERBOSE -> ReactionController.VERBOSE
        DEBUG -> ReactionController.DEBUG
        INFO -> ReactionController.INFO
        WARN -> ReactionController.WARN
        ERROR -> ReactionController.ERROR
        NONE -> ReactionController.NONE
    }

    companion object
}
