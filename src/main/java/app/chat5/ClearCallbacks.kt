/*
 * Each ClearListener method empties exactly one backing collection: the prepared store, the
 * pending-message store, the picker's picked file or the message store. The methods are
 * independent of each other and can run in any order.
 */
package app.chat5

import app.attachments.FilePickerAdapter
import app.attachments.MessageStore
import app.attachments.PreparedStore
import app.contract.ClearListener

/** ClearListener wrapping PreparedStore, two MessageStores and FilePickerAdapter. */
class ClearCallbacks(
    val preparedStore: PreparedStore,
    val messageStore: MessageStore,
    val addPendingMessageToList: MessageStore,
    val imagePicker: FilePickerAdapter
) : ClearListener {
    override fun clearPrepared() {
        preparedStore.store.clear()
    }

    override fun clearPending() {
        addPendingMessageToList.store.clear()
    }

    override fun clearPicker() {
        imagePicker.pickedFile.clear()
    }

    override fun clearMessages() {
        messageStore.store.clear()
    }
}
