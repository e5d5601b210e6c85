/*
 * Exposes the collection's changelog token and base timestamp through the store interface; it
 * reads both fields from the collection and can clear the token in place.
 */
package app.collection

import app.changelog.ChangelogTokenStore
import app.logging2.Logger2

internal class ChangeLogKeyProvider(private val handler: GroupChannelCollection) : ChangelogTokenStore {
    override fun getToken(): String? = handler.changeLogToken.get()

    override fun getTimestamp(): Long? {
        val timestamp = handler.baseTimestamp.get()
        Logger2.devFormat(">> GroupChannelCollection::getDefaultTimestamp() ts=$timestamp")
        return timestamp
    }

    override fun clearToken() {
        handler.changeLogToken.set(null)
    }
}
