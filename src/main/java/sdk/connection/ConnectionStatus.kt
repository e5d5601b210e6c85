package sdk.connection

/** The chat repository's init status: migrating the cache, then done or failed. */
enum class ConnectionStatus {
    Migrating,
    Success,
    Failure,
}
