package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.ViewModelFactory
import app.prebooking.EditPrebookingConfirmationViewModel

/**
 * The edit-prebooking view model that the current activity's store holds (made by [factory] when
 * it holds none), shared with the via address search that tells it of a via set.
 */
internal class ViewModelInitializer(
    private val store: ViewModelStore?,
    private val factory: ViewModelFactory<*>
) : () -> EditPrebookingConfirmationViewModel {
    override fun invoke() = ViewModelProvider(store!!, factory)[EditPrebookingConfirmationViewModel::class.java]
}
