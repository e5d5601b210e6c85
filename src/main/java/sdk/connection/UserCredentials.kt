package sdk.connection

/** The user the UI kit connects to the chat service. */
internal class UserCredentials(val userId: String, val nickname: String?)
