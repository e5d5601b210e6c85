/*
 * Value command carrying a required user id and an optional auth token.
 */
package app.command

data class ConnectingCommand(
        override val userId: String,
        override val authToken: String?
) :
        BaseCommand(),
        ConnectingInfoCommand
