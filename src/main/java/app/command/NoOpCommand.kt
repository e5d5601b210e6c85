/*
 * Command with no fields whose instances compare by identity only.
 */
package app.command

class NoOpCommand : Command
