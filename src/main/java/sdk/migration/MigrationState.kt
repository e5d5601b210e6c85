package sdk.migration

/** How the SDK's init went, as the init flow sends it: its cache database migrating, or done. */
enum class MigrationState {
    Migrating,
    Success,
}
