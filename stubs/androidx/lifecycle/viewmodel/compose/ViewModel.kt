/*
 * Stand-in for AndroidX lifecycle's Compose glue (androidx.lifecycle.viewmodel.compose): the
 * view model store owner of a composition, and viewModel(), which takes the view model from it
 * through the real ViewModelProvider.
 */
@file:Suppress("unused")

package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    internal val local = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

    val current: ViewModelStoreOwner? get() = local.current

    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner) = local provides viewModelStoreOwner
}

inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner" },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, factory)

fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null
): VM {
    val provider = if (factory != null) ViewModelProvider(viewModelStoreOwner, factory) else ViewModelProvider(viewModelStoreOwner)
    return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
}
