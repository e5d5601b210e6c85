/*
 * Holds environment, readable id, product version and client version strings, all non-null.
 */
package com.belronex.core.data.model.sentry

data class SentryConfig(
    val environment: String,
    val humanReadableId: String,
    val productVersion: String,
    val clientVersion: String,
)
