package app.named

/**
 * The reporter a plugin host exposes (`app.plugin.PluginHost.reporter`). No caller invokes a member
 * of it.
 */
interface NamedReporter
