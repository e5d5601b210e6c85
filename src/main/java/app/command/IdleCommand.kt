/*
 * Command with no fields; instances compare by identity, not by value.
 */
package app.command

class IdleCommand : Command
