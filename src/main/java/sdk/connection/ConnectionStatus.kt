package sdk.connection

/** The chat repository's init status (migrating the cache, then done or failed) and the chat session's connection. */
enum class ConnectionStatus {
    Migrating,
    Success,
    Failure,

    /** The chat session's connection: logged in, on the way, or closed. */
    OPEN,
    CONNECTING,
    CLOSED;

    /** Whether commands that need a set-up connection may go out. */
    fun isReady(): Boolean = this == OPEN
}
