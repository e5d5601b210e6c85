package payment2

/**
 * A card's brand. The first ones (Visa, Mastercard, Amex and JCB at ordinals 0, 1, 2 and 4) are
 * shown by their own name; the others get a generic title. GENERIC and CASH are the icons' own
 * entries for a card of no brand and for cash.
 */
enum class CardBrand {
    VISA, MASTERCARD, AMEX, DISCOVER, JCB, DINERSCLUB, UNIONPAY, UNKNOWN, GENERIC, CASH;

    companion object {
        /** Diners Club under the name the brand mapper gives it. */
        @JvmField
        val DINERS = DINERSCLUB

        /** UnionPay under the name the brand mapper gives it. */
        @JvmField
        val UNION_PAY = UNIONPAY
    }
}
