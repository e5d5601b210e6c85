package app.commands

import app.command.BaseCommand

/** The connection was opened again; both queues open. */
class ReconnectCommand : BaseCommand()
