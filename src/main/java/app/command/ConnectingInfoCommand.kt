/*
 * Command contract that exposes a required user id and a nullable auth token.
 */
package app.command

interface ConnectingInfoCommand : Command {
    val userId: String
    val authToken: String?
}
