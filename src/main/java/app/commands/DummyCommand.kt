package app.commands

/** Asks the session for a sync request, with no other change. */
class DummyCommand : SessionCommand
