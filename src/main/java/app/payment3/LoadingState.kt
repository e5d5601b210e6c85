package app.payment3

/**
 * Where a screen's data load stands: under way, done, or failed.
 */
enum class LoadingState {
    Loading,
    Loaded,
    Error
}
