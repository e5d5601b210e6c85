/*
 * Business account with optional id, name and passenger group.
 */
package com.belronex.core.data.model.payment

data class BusinessAccount(
    val id: String? = null,
    val name: String? = null,
    val passengerGroup: BusinessAccountGroup? = null
)
