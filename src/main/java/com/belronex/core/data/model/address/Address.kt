/*
 * Holds the parts of a postal address; every part is nullable and defaults to null, so absent
 * parts stay unset.
 */
package com.belronex.core.data.model.address

data class Address(
    val streetNumber: String? = null,
    val streetName: String? = null,
    val postalCode: String? = null,
    val locality: String? = null,
    val state: String? = null,
    val stateCode: String? = null,
    val country: String? = null,
    val countryCode: String? = null
)
