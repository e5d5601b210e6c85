/*
 * Outcome of one sync page: direction, chunk, and whether to continue.
 */
package app.sync

import app.chat.send.MessageChunk

data class MessageSyncResult(val direction: MessageSync.Direction, val newMessageChunk: MessageChunk?, val runLoopAgain: Boolean)
