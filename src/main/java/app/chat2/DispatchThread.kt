package app.chat2

/** The thread on which the SDK hands results to the app's handlers. */
enum class DispatchThread {
    UI_THREAD
}
