/*
 * Base view model for the delivery sheet: onStart passes buildItems()'s list to items.postValue,
 * and onStop invokes the close callback given at construction.
 */
package app.booking.ui2

import android.app.Application
import androidx.lifecycle.P_2
import app.coupon.model.ListItemActionModel
import app.ui.common.BaseViewModel

abstract class DeliveryListViewModel(
    application: Application,
    private val closeCallback: Function0<Unit>
) : BaseViewModel(application) {

    public val items: P_2<List<ListItemActionModel>> = P_2()

    final override fun onStart() {
        items.postValue(buildItems())
    }

    final override fun onStop() {
        closeCallback()
    }

    abstract fun buildItems(): List<ListItemActionModel>
}
