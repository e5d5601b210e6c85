/*
 * Adapts the payment column to a column-scope slot. Unless it skips, it calls PaymentMethodsColumn
 * with flags 0 and forwards showDivider as that function's loading argument.
 */
package app.lorbetec.hilt

import androidx.compose.runtime.Composer
import app.coupon.model.PrimaryButtonModel
import app.coupon.cell.CellModel

class OnboardingPaymentMethodsContent(
    val skipButton: PrimaryButtonModel,
    val paymentMethods: List<CellModel>,
    val showDivider: Boolean,
) : Function3<E.v_2, Composer, Int, Unit> {

    override fun invoke(scope: E.v_2, composer: Composer, intValue: Int) {
        if ((intValue and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        PaymentMethodsColumn(0, composer, skipButton, paymentMethods, showDivider)
    }
}
