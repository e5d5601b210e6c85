package shared

import app.configuration.ConfigurationRepository

/**
 * The switch that lets the pairing search call the server: on where the configuration enables
 * pair and pay.
 */
class DialogContents(private val configuration: ConfigurationRepository) {
    suspend fun isEnabled(reference: String): Boolean = configuration.isPairAndPayEnabled()
}
