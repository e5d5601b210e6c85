/*
 * Stand-ins for androidx.lifecycle's view model creation extras (a_2, its empty set a_3.b) and
 * provider (f_2) under the short names the compiled-form view model lookups call them by; the
 * lookup hands on to the served lifecycle's ViewModelProvider.
 */
@file:Suppress("ClassName")

package j2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

abstract class a_2 {
    abstract val extras: CreationExtras

    class a_3 private constructor() : a_2() {
        override val extras: CreationExtras = CreationExtras.Empty

        companion object {
            @JvmField
            val b = a_3()
        }
    }
}

class f_2(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: a_2) {
    /** The store's view model under [key], made by the factory when the store has none. */
    fun a(key: String, modelClass: kotlin.reflect.KClass<*>): ViewModel =
        ViewModelProvider(store, factory, extras.extras)[key, modelClass.java as Class<ViewModel>]
}
