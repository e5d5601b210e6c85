/*
 * Unlike the check response, update availability must always be given, and deprecation defaults to
 * false.
 */
package com.belronex.core.data.model.application

data class ApplicationUpdateInfo(
	val isUpdateAvailable: Boolean,
	val isDeprecated: Boolean = false,
	val storeUrl: String? = null
)
