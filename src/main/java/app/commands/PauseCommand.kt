package app.commands

/** Holds the session's API requests until a resume. */
class PauseCommand : SessionCommand
