package app.collection

/** The SDK's collections' manager, which the connection manager makes (lazily) beside the channel manager. */
class CollectionManager
