package chat

/** What loading a chat application's channel reports: the chat SDK set up and ready to connect. */
enum class ConnectionStatus {
    CONNECTED
}
