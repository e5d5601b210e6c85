package app.commands

import app.command.Command

/** A command that changes the chat session itself (its queues, its connection, its user). */
interface SessionCommand : Command
