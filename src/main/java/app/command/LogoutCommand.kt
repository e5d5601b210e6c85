/*
 * Command carrying a LogoutReason; commands with equal reasons compare equal as data.
 */
package app.command

import app.session2.LogoutReason

data class LogoutCommand(val reason: LogoutReason) : BaseCommand()
