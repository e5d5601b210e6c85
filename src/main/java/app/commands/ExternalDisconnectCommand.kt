package app.commands

import app.command.BaseCommand

/** The connection was closed on the caller's disconnect (not lost): the SDK's listeners stop their jobs. */
object ExternalDisconnectCommand : BaseCommand()
