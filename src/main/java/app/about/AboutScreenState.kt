/*
 * Immutable screen state; appVersion starts empty until a version is supplied.
 */
package app.about

data class AboutScreenState(val appVersion: String = "")
