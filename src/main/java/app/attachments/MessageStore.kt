/*
 * Implements LineProvider by delegating getLines, reload and isReady to the LineBuffer source, and
 * also holds a file, chat messages and a clear callback.
 */
package app.attachments

import app.chat.ChatMessages
import app.lines.LineBuffer
import app.lines.LineProvider
import java.io.File

class MessageStore(
    val file: File,
    val messages: ChatMessages,
    val clear: Function0<Unit>,
    val source: LineBuffer,
) : LineProvider {
    override fun getLines(): List<String> = source.lines

    override fun reload() = source.reload()

    override fun isReady(): Boolean = source.isReady()
}
