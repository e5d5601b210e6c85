package app.storage.event

/**
 * The event settings store an extended plugin may carry (`app.plugin.ExtendedPlugin.settings`). No
 * caller reads a member of it.
 */
interface EventStore
