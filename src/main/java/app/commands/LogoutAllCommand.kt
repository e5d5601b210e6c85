package app.commands

import app.command.BaseCommand

import app.session2.LogoutReason

/** Logs the user out for [reason]: pending requests and queued commands are dropped. */
data class LogoutAllCommand(val reason: LogoutReason) : BaseCommand()
