/*
 * Carries an optional lang value, which is null unless one is given.
 */
package com.belronex.core.data.model.user

data class VerifyEmailRequestBody(
    val lang: String? = null
)
