package app.command

/**
 * What the chat SDK dispatches to its listeners: a command the socket sent or received, or one the
 * connection raises itself (connected, logged out, ...).
 */
interface Command
