/*
 * Support contact details: phone number, email list and email subject, all nullable and null by
 * default.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class CustomerSupport(
    @JsonField("phoneNumber")
    val phoneNumber: String? = null,
    @JsonField("emails")
    val emails: List<String>? = null,
    @JsonField("emailSubject")
    val emailSubject: String? = null,
)
