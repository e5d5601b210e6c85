/*
 * Declares the operations a repository listener exposes: cancel, disconnect, send sync events, and
 * remove messages by id.
 */
package app.chat.send

import app.sync.BaseSync
import app.sync.SyncEvent
import app.sync.MessageSyncResult as SyncResult

interface MessageRepositoryListener {

    fun cancelAll()
    fun disconnect()

    fun sendCommand(event : SyncEvent,callback: BaseSync.Callback<SyncResult?>?)
    fun removeMessageIds(messageIds: Collection<String>)
}
