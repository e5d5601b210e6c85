package app.session

/** How the chat SDK's API bodies are compressed. */
enum class CompressionType {
    NONE,
    GZIP,
}
