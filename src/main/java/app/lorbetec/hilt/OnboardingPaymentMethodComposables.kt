/*
 * Builds sample content for the onboarding payment screen: two fixed payment rows and a skip
 * button, each with a click lambda that does nothing, handed to OnboardingScaffold with loading
 * off. The second lambda fills the header slot that OnboardingScaffold places above the payment
 * content, showing a BookingCountLabel built from one string resource.
 */
package app.lorbetec.hilt

import androidx.compose.runtime.Composer
import app.coupon.model.PrimaryButtonModel
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import androidx.compose.ui.res.stringResource
import app.booking.ui.BookingCountLabel

object OnboardingPaymentMethodComposables {
    private val previewPaymentMethodsContent = h0.a_2(790878593, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = stringResource(2131952007)
            val iconModel = IconModel(resourceId = 2131165528)
            val iconModel2 = IconModel(resourceId = 2131165492)

            // Each click lambda is stored in the slot table the first time, when the slot still
            // holds Composer.Empty, and reused after that, so the row models get the same instance
            // on every recomposition.
            composer.startReplaceableGroup(1299636162)
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = { }
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()

            val cellModel = CellModel(
                title = title,
                startIcon = iconModel,
                endIcon = iconModel2,
                onClick = onClick
            )
            val secondTitle = stringResource(2131952331)
            val secondIconModel = IconModel(resourceId = 2131165525)
            val secondIconModel2 = IconModel(resourceId = 2131165492)

            composer.startReplaceableGroup(1299647746)
            var rememberedValue2 = composer.rememberedValue()
            if (rememberedValue2 == Composer.Empty) {
                rememberedValue2 = { }
                composer.updateRememberedValue(rememberedValue2)
            }
            val secondOnClick = rememberedValue2 as Function0<Unit>
            composer.endReplaceableGroup()

            val secondCellModel = CellModel(
                title = secondTitle,
                startIcon = secondIconModel,
                endIcon = secondIconModel2,
                onClick = secondOnClick
            )
            val skipText = stringResource(2131952256)

            composer.startReplaceableGroup(1299655394)
            var rememberedValue3 = composer.rememberedValue()
            if (rememberedValue3 == Composer.Empty) {
                rememberedValue3 = { }
                composer.updateRememberedValue(rememberedValue3)
            }
            val onSkipClick = rememberedValue3 as Function0<Unit>
            composer.endReplaceableGroup()

            // Flags 384 settle the third flag group (mask 384), so OnboardingScaffold does not
            // compare the literal false loading value; the list and the button are still compared.
            OnboardingScaffold(
                384,
                composer,
                PrimaryButtonModel(title = skipText, onClick = onSkipClick),
                listOf(cellModel, secondCellModel),
                false
            )
        }
    })

    val onboardingScreenLambda = h0.a_2(1250772831, false, { _: E.v_2, composer: Composer, intValue: Int ->
        if ((intValue and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BookingCountLabel(2131952255, null)
        }
    })
}
