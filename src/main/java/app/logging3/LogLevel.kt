/*
 * Orders log severities by their order value, where higher means more severe, and maps each one to
 * an ExternalLogLevel. INTERNAL, DEV and VERBOSE all map to VERBOSE.
 */
package app.logging3

import app.logging.ExternalLogLevel

enum class LogLevel(val order:Int){
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);
    fun toExternalLevel(): ExternalLogLevel {
        return when(this){
            VERBOSE,DEV,INTERNAL ->ExternalLogLevel.VERBOSE
            DEBUG ->ExternalLogLevel.DEBUG
            INFO ->ExternalLogLevel.INFO
            WARN ->ExternalLogLevel.WARN
            ERROR ->ExternalLogLevel.ERROR
            NONE ->ExternalLogLevel.NONE
        }
    }

    companion object
}
