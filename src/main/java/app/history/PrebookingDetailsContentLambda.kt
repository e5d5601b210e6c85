/*
 * Fills the ConstraintLayoutScope from PrebookingDetailsContent on each run. It writes Unit to the
 * shared tracker, resets the scope and creates two references: one for the vertically scrolling
 * PaymentDetails showing the booking, and one for InputFields holding both PrimaryButtonModels.
 * The constrain block for PaymentDetails is built from the InputFields reference.
 */
package app.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.booking.model.BookingDetailsModel
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.ui.components2.InputFieldsSection.InputFields
import app.ui.components2.PaymentDetailsLayout.PaymentDetails
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import kotlin.jvm.internal.Lambda

class PrebookingDetailsContentLambda(
  val fooRef: MutableState<Unit>,
  val scope: ConstraintLayoutScope,
  val f1: () -> Unit,
  val bookingDetailsModel: BookingDetailsModel,
  val primaryButtonModel: PrimaryButtonModel,
  val primaryButtonModel2: PrimaryButtonModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    if ((i and 3) == 2 && composer.t()) {
      composer.w()
    } else {
      // Written before reset. The tracker was created with neverEqualPolicy, so this write counts
      // as a change even though the value is always Unit.
      fooRef.value = Unit
      scope.reset()
      composer.K(-1158963861)
      val refs = scope.createRefs()
      val id2 = refs.component1()
      val id3 = refs.component2()
      val modifier = Modifier
      composer.K(-1007212407)
      val changed = composer.J(id3)
      var onBlock = composer.h()
      // Rebuilt when J flags id3 or nothing was read back, because the block captures id3.
      if (changed || onBlock === Composer.Empty) {
        onBlock = ConstrainAsSpreadLambda(id3)
        composer.C(onBlock)
      }
      composer.B()
      PaymentDetails(
        with(scope) { modifier.constrainAs(id2, onBlock as (ConstrainScope) -> Unit) }.verticalScroll(rememberScrollState()),
        bookingDetailsModel,
        null,
        null,
        false,
        false,
        null,
        composer,
        0,
        124,
      )
      val modifier2 = Modifier.padding(top = Dimens.Dimen8Alias)
      composer.K(-1007193284)
      var onBlock2 = composer.h()
      if (onBlock2 === Composer.Empty) {
        // Used without being constructed, so this block captures nothing from the current pass and
        // is not rebuilt when id3 changes.
        onBlock2 = ConstrainAsCenterLambda
        composer.C(onBlock2)
      }
      composer.B()
      InputFields(
        with(scope) { modifier2.constrainAs(id3, onBlock2 as (ConstrainScope) -> Unit) },
        primaryButtonModel,
        primaryButtonModel2,
        composer,
        0,
        0,
      )
      composer.B()
    }
  }
}
