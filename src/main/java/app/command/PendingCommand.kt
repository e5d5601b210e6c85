package app.command

/**
 * Command with no fields whose instances compare by identity only.
 */
class PendingCommand : Command
