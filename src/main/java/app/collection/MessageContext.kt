/*
 * Base context holding a collection event source; toString prints the source, its name and its
 * isFromEvent flag.
 */
package app.collection

abstract class MessageContext(val source: CollectionEventType) {
    override fun toString(): String {
        return "BaseMessageContext(" +
                "collectionEventSource=$source, " +
                "traceName='${source.name}', " +
                "isFromEvent=${source.isFromEvent})"
    }
}
