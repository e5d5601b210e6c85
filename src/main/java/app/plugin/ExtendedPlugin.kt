/*
 * Plugin variant that also exposes an optional event store and request logger.
 */
package app.plugin

import app.request.RequestLogger
import app.storage.event.EventStore

interface ExtendedPlugin : Plugin {
    val settings: EventStore?

    val delegate: RequestLogger?
}
