package com.belronex.core.data.model.payment

import t6.b_2

enum class PaymentAccountType {
    /**
     * Wire value is lowercase; renaming the constant keeps the serialized key unchanged.
     */
    @b_2("business")
    BUSINESS,

    @b_2("personal")
    PERSONAL
}
