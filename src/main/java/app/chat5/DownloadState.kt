package app.chat5

/** A chat media download's state, as its callbacks report it. */
enum class DownloadState { Idle, Started, Completed, Failed }
