package app.commands

import app.command.BaseCommand

/** Lets the held API requests go; [isKeyError] when a session key error caused it. */
class ResumeCommand(val isKeyError: Boolean) : BaseCommand()
