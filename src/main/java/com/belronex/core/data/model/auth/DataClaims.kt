/*
 * Holds a set of identity token claims under their short snake_case names, each nullable with a
 * null default so that any claim may be absent.
 */
package com.belronex.core.data.model.auth

/**
 * The time claims exp, iat, auth_time and rat are Long values, and aud is a list of strings.
 */
data class DataClaims(
	val acr: String? = null,
	val at_hash: String? = null,
	val aud: List<String>? = null,
	val auth_time: Long? = null,
	val exp: Long? = null,
	val iat: Long? = null,
	val iss: String? = null,
	val jti: String? = null,
	val nonce: String? = null,
	val rat: Long? = null,
	val sid: String? = null,
	val sub: String? = null,
	val name: String? = null,
	val given_name: String? = null,
	val family_name: String? = null,
	val phone_number: String? = null,
	val email: String? = null,
	val email_verified: Boolean? = null
)
