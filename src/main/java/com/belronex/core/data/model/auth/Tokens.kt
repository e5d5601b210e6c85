/*
 * Holds three nullable authentication token strings together as one immutable value.
 */
package com.belronex.core.data.model.auth

data class Tokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?
)
