/*
 * Serves any requested ViewModel from one injected Provider, ignoring modelClass and casting the
 * provider's result unchecked.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory<T: ViewModel>(val viewModel: Provider<T>) :
    ViewModelProvider.Factory {

    override fun <V : ViewModel> create(modelClass: Class<V>): V =
        viewModel.get() as V
}
