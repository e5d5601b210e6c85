/*
 * Picks the tip screen body from the ordinal of DalleLorTripScreenState's tipState. Ordinal 1
 * shows TipReceiptContent with the state's amount, booking ID, fare, payment method, currency and
 * loading flag; 2 shows PaymentHistoryContent for the booking ID; any other ordinal shows nothing.
 * Each click callback is wrapped in a lambda that is rebuilt only when J flags the callback or
 * nothing was read back.
 */
package app.presentation.tip

import androidx.compose.runtime.Composer
import app.tip.ui.PaymentHistoryContent
import app.tip.ui.TipReceiptContent

class TipScreenLambda(
  val exception: DalleLorTripScreenState,
  val invokeView: () -> Unit,
  val onError: () -> Unit,
  val onPrimaryButtonClick: () -> Unit,
  val onSecondaryButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    if ((p1 and 3) == 2 && p0.t()) {
      p0.w()
    } else {
      // Because this branches on ordinal, reordering the constants of tipState's type changes
      // which screen appears; ordinal 0 lands in the empty else branch.
      when (exception.tipState.ordinal) {
        1 -> {
          p0.K(643813257)
          p0.K(-533408989)
          val onView = invokeView
          val viewChanged = p0.J(onView)
          var lambda = p0.h()
          if (viewChanged || lambda === Composer.Empty) {
            lambda = { onView() }
            p0.C(lambda)
          }
          p0.B()

          p0.K(-533406753)
          val onErrorClick = onError
          val errorChanged = p0.J(onErrorClick)
          var lambda2 = p0.h()
          if (errorChanged || lambda2 === Composer.Empty) {
            lambda2 = { onErrorClick() }
            p0.C(lambda2)
          }
          p0.B()
          val currency = exception.currency
          val isLoading = exception.isLoading
          TipReceiptContent(
            exception.amount,
            exception.bookingId,
            exception.fareAmount,
            exception.paymentMethod,
            currency,
            isLoading,
            lambda as () -> Unit,
            lambda2 as () -> Unit,
            p0,
            0,
          )
          p0.B()
        }
        2 -> {
          p0.K(644464877)
          p0.K(-533393625)
          val onPrimary = onPrimaryButtonClick
          val primaryChanged = p0.J(onPrimary)
          var lambda = p0.h()
          if (primaryChanged || lambda === Composer.Empty) {
            lambda = { onPrimary() }
            p0.C(lambda)
          }
          p0.B()

          // Only the primary click is wrapped; onSecondaryButtonClick is passed through as is.
          PaymentHistoryContent(
            exception.bookingId,
            lambda as () -> Unit,
            onSecondaryButtonClick,
            p0,
            0,
          )
          p0.B()
        }
        else -> {
          p0.K(-533390896)
          p0.B()
        }
      }
    }
  }
}
