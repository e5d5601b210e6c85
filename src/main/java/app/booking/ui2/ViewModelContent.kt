/*
 * Content lambda for BaseComposeFragment: unless it is skipped, it draws ViewModelScreen with the
 * fragment's view model cast to DeliveryListViewModel.
 */
package app.booking.ui2

import androidx.compose.runtime.Composer

class ViewModelContent(private val fragment: BaseComposeFragment<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            ViewModelScreen(fragment.viewModel as DeliveryListViewModel, composer, 0)
        }
    }
}
