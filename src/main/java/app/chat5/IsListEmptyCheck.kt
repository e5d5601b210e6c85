/*
 * True only when the loader holds no loaded and no pending messages.
 */
package app.chat5

import app.paging.MessageLoader

class IsListEmptyCheck(val loader: MessageLoader) : () -> Boolean {
    override fun invoke(): Boolean {
        return loader.getLoadedCount() == 0 && loader.getPendingCount() == 0
    }
}
