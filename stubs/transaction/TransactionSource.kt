// Stand-in for the card processor's 3-D Secure transaction source under its short package
// (transaction.TransactionSource): what a 3-D Secure transaction is started from.
package transaction

interface TransactionSource {
    companion object {
        /** The one source the SDK's module provides (`taldetix.ModuleSingletonProvider`). */
        @JvmField
        val INSTANCE: TransactionSource = object : TransactionSource {}
    }
}
