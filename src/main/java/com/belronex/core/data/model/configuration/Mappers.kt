/*
 * Copies the enabled flag, url and icon url of partner delivery settings into a UrlConfiguration.
 */
package com.belronex.core.data.model.configuration

fun PartnerDeliverySettings.toUrlConfiguration() = UrlConfiguration(
    isEnabled = isEnabled,
    url = url,
    iconUrl = iconUrl
)
