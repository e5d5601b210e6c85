/*
 * Carries an installation id and a device token, each optional and null by default.
 */
package com.belronex.core.data.model.user

data class RegisterDeviceRequestBody(
    val installationId: String? = null,
    val deviceToken: String? = null
)
