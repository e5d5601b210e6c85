package pollmanager

/**
 * Keeps the polls of the chat SDK's channels; each poll is made with the manager of the SDK that
 * read it. Nothing asks anything of it yet beyond being handed on.
 */
class PollManager
