package app.commands

import app.command.BaseCommand

/** Asks the session for a sync request, with no other change. */
class DummyCommand : BaseCommand()
