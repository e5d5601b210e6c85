/*
 * Holds an optional project identifier that defaults to null when omitted.
 */
package app.raltara.repository

data class DomainGoogleFleetEngineConfig(
    val projectId: String? = null,
)
