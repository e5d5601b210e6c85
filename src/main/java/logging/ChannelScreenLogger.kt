package logging

import app.logging2.LogLevel
import app.logging2.Logger2

/**
 * The chat screens' logger: a tag (the screen or repository, "SBU_...") and a message, written
 * through the SDK's logger at the level each call names.
 */
object ChannelScreenLogger {
    private const val DEFAULT_TAG = "SBU"

    fun d(tag: String, message: String?) = Logger2.emit(LogLevel.DEBUG, tag, message)
    fun debug(tag: String, message: String?) = d(tag, message)
    fun debug(message: String?) = d(DEFAULT_TAG, message)
    fun i(tag: String, message: String?) = Logger2.emit(LogLevel.INFO, tag, message)
    fun info(message: String?) = i(DEFAULT_TAG, message)
    fun info(tag: String, message: String?) = i(tag, message)
    fun log(tag: String, message: String?) = d(tag, message)
    fun log(message: String?) = d(DEFAULT_TAG, message)
    fun e(tag: String, message: String?) = Logger2.emit(LogLevel.ERROR, tag, message)
    fun error(message: String?) = e(DEFAULT_TAG, message)
    fun error(tag: String, message: String?) = e(tag, message)
}
