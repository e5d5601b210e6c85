package compose.lambdas

import androidx.compose.runtime.Composer

/**
 * The preview of the authorize-card section, restarted by SwitchableLambda (mode 0):
 * the section as the booking sheet shows it, not loading, with buttons that do
 * nothing.
 */
fun AuthorizeCardPreview(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1_203_917_462)
    AuthorizeCardSection(onEditDetails = {}, onCancelBooking = {}, isLoading = false)
    composer.endRestartGroup()?.updateScope(SwitchableLambda(changed, 0) as (Composer, Int) -> Unit)
}
