package app.command

/**
 * Data command holding one lazyCallNotAllowed flag; equal flags give equal commands.
 */
data class ReconnectingCommand(val lazyCallNotAllowed: Boolean) : BaseCommand()
