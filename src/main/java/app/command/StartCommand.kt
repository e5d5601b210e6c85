/*
 * Singleton Command that implements Command directly rather than through BaseCommand.
 */
package app.command

object StartCommand : Command
