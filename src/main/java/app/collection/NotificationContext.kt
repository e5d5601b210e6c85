/*
 * Message context for open channel listeners, with its own toString prefix.
 */
package app.collection

class NotificationContext(collectionEventSource: CollectionEventType) :
    MessageContext(collectionEventSource) {
    override fun toString(): String {
        return "NotificationContext() ${super.toString()}"
    }
}
