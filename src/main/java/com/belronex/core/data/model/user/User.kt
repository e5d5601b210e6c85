/*
 * Holds a user's profile; every field is nullable, and only the first five have no defaults and
 * must be passed in.
 */
package com.belronex.core.data.model.user

import com.belronex.core.data.model.payment.PaymentMethod

data class User(
    val id: String?,
    val givenName: String?,
    val familyName: String?,
    val email: String?,
    val phone: String?,
    val analyticsId: String? = null,
    val emailVerified: Boolean? = null,
    val communicationLanguage: String? = null,
    val defaultPaymentMethod: PaymentMethod? = null,
    val termsAndConditionsAccepted: String? = null
)
