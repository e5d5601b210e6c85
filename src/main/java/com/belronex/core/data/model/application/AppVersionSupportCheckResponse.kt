/*
 * Carries the nullable update-required, deprecated and store URL results of a version support
 * check.
 */
package com.belronex.core.data.model.application

data class AppVersionSupportCheckResponse(
	val isUpdateRequired: Boolean? = null,
	val isDeprecated: Boolean? = null,
	val storeUrl: String? = null
)
