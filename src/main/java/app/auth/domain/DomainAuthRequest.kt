/*
 * Authorization request parameters; response type defaults to code, prompt to login.
 */
package app.auth.domain

data class DomainAuthRequest (
    val responseType: String = "code", // For Authorization Code flow
  val prompt: String? = "login",
  val scopes: List<String>?,
  val additionalParams: Map<String, String>? = null
)
