/*
 * Pairs an enabled flag, off by default, with optional link and icon URLs; it has no
 * @SerializedName keys.
 */
package com.belronex.core.data.model.configuration

data class UrlConfiguration(
    val isEnabled: Boolean = false,
    val url: String? = null,
    val iconUrl: String? = null,
)
