package app.config2

import app.recents2.RecentsNetworkDataSource

/**
 * Holds the recents network source and exposes no members of its own.
 */
class ConfigHolder(
    private val client: RecentsNetworkDataSource
)
