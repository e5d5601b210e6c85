package app.eventwriter

/**
 * What a plugin host registers for an event name (`app.plugin.PluginHost.setListener`). No caller
 * invokes a member of it.
 */
interface EventWriterListener
