/* Stand-in for androidx.lifecycle's view model provider factory method under the short name the compiled-form lookups call (R5.g_2.b). */
@file:Suppress("ClassName")

package R5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

object g_2 {
    /** The provider over [store] and [factory] with [extras]; [name] is the checked parameter's. */
    @JvmStatic
    fun b(checked: CreationExtras, name: String, store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras): j2.f_2 =
        j2.f_2(store, factory, extras)
}
