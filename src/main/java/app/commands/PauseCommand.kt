package app.commands

import app.command.BaseCommand

/** Holds the session's API requests until a resume. */
class PauseCommand : BaseCommand()
