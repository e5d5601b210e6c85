package app.commands

/** The connection was closed on purpose; the command queue opens again. */
class DisconnectCommand : StopCommand
