package app.commands

/** A session command after which the connection has stopped (a disconnect, an error). */
interface StopCommand : SessionCommand
