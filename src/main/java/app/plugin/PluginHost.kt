/*
 * Host contract that registers plugins, removes them by id, opens a possibly null session by id,
 * and binds writer listeners to event names.
 */
package app.plugin

import app.eventwriter.EventWriterListener
import app.named.Named
import app.named.NamedReporter

interface PluginHost : Named {
    fun register(plugin: Plugin)

    fun unregister(id: String)

    fun createSession(id: String): PluginSession?

    val reporter: NamedReporter

    fun setListener(eventName: String, listener: EventWriterListener)
}
