/*
 * Stand-in for androidx.lifecycle's view model provider (f_2) under the short name the compiled-form
 * view model lookups call it by; the lookup hands on to the served lifecycle's ViewModelProvider,
 * whose 2.6.2 has no lookup by a Kotlin class reference.
 */
@file:Suppress("ClassName")

package j2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class f_2(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: CreationExtras) {
    /** The store's view model under [key], made by the factory when the store has none. */
    fun a(key: String, modelClass: kotlin.reflect.KClass<*>): ViewModel =
        ViewModelProvider(store, factory, extras)[key, modelClass.java as Class<ViewModel>]
}
