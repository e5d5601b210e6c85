/*
 * Carries card details (brand, last four digits, CVC, expiration, holder, country, postal code)
 * alongside corporation, employee and employee-group links.
 */
package com.belronex.core.data.model.payment

import com.belronex.core.data.model.employeegroups.EmployeeGroup

/**
 * Every field defaults to null, so any may be absent.
 */
data class ProviderPaymentMethod(
    val id: String? = null,
    val isValid: Boolean? = null,
    val brand: String? = null,
    val last4: String? = null,
    val cvc: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val corporationId: String? = null,
    val employeeId: String? = null,
    val employeeGroups: List<EmployeeGroup>? = null,
)
