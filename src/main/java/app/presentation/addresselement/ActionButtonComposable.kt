package app.presentation.addresselement

import androidx.compose.material3.Button
import androidx.compose.runtime.Composer

/**
 * The address element's action button, restarted by AddressElementActionComposable:
 * a button that runs [action].
 */
object ActionButtonComposable {
    @JvmStatic
    fun ActionButton(action: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_471)
        Button(onClick = action) {}
        composer.endRestartGroup()?.updateScope(AddressElementActionComposable(action, changed) as (Composer, Int) -> Unit)
    }
}
