/*
 * Id and name of the group inside a business account.
 */
package com.belronex.core.data.model.payment

data class BusinessAccountGroup(
    val id: String? = null,
    val name: String? = null
)
