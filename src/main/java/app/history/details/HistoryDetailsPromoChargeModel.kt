/*
 * Charge row that adds a promo code display name. Its type defaults to REGULAR, and its overridden
 * fields feed data-class equality.
 */
package app.history.details

data class HistoryDetailsPromoChargeModel(
    override val value: String,
    override val title: String,
    override val type: HistoryDetailsChargeType = HistoryDetailsChargeType.REGULAR,
    val promoCodeDisplayName: String
) : HistoryDetailsChargeModel(value = value, title = title, type = type)
