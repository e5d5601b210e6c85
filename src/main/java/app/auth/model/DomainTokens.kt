/*
 * Holds access, refresh and ID tokens, any of which may be null.
 */
package app.auth.model

data class DomainTokens(val accessToken: String?, val refreshToken: String?, val idToken: String?)
