package app.lorbetec.hilt

import app.coupon.cell.CellModel

/**
 * Gives each list index its content type.
 */
class PaymentMethodIndexLambda(
    val paymentMethods: List<CellModel>
) : Function1<Int, Any?> {

    // Every row shares the same (null) content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // Reading the element throws for an index out of range even though its value is unused.
        paymentMethods[index]
        return null
    }
}
