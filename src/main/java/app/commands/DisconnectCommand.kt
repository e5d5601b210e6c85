package app.commands

import app.command.BaseCommand

/** The connection was closed on purpose; the command queue opens again. */
class DisconnectCommand : BaseCommand(), StopCommand
