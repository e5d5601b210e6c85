package app.fetch

/**
 * Closes this resource, ignoring a checked failure to close; runtime failures still surface.
 */
internal fun AutoCloseable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
