package app.prebooking

/**
 * Where a part of the prebooking payment authorization screen stands: loading, shown, or failed.
 */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR,
}
