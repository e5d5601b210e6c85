package sdk.connection

/**
 * The user the UI kit connects to the chat service: its id and, as `nickname`, what the connect takes after the
 * id (the SDK's `ConnectCallable` names it so too), the user's access token.
 */
internal class UserCredentials(val userId: String, val nickname: String?)
