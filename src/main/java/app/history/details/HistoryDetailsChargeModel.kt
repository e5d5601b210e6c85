/*
 * Open charge row of value, title and type, which promo charges extend.
 */
package app.history.details

open class HistoryDetailsChargeModel(
    open val value: String,
    open val title: String,
    open val type: HistoryDetailsChargeType
)
