/*
 * Singleton command built on BaseCommand; all references share one instance.
 */
package app.command

object ShutdownCommand : BaseCommand()
