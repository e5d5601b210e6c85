/*
 * Converts the data-layer account type into the domain AccountType, one to one.
 */
@file:JvmName("PaymentAccountTypeKt")

package com.belronex.core.data.model.payment

import payment2.AccountType

internal fun PaymentAccountType?.toDomainPaymentAccountType(): AccountType? {
    return when(this){
        PaymentAccountType.BUSINESS -> AccountType.BUSINESS
        PaymentAccountType.PERSONAL -> AccountType.PERSONAL
        // A null receiver gives null, not a default type.
        null -> null
    }
}
