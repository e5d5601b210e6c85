package app.options

/** Where the chat SDK runs the callbacks it hands back: on the main thread or on its executor. */
enum class ThreadOption {
    UI_THREAD,
    NEW_THREAD,
}
