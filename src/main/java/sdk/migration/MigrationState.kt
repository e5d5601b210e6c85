package sdk.migration

/** How the SDK's init (its local cache migration) went, as the init flow sends it. */
enum class MigrationState {
    Migrating,
    Success,
    Cancelled,
}
