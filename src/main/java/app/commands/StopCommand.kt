package app.commands

import app.command.Command

/** A session command after which the connection has stopped (a disconnect, an error). */
interface StopCommand : Command
