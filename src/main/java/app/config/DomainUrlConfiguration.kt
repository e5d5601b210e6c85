/*
 * Holds a required URL and an optional icon URL that may be null.
 */
package app.config

data class DomainUrlConfiguration(val url: String, val iconUrl: String?)
