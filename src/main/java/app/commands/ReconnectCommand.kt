package app.commands

/** The connection was opened again; both queues open. */
class ReconnectCommand : SessionCommand
