/*
 * Passes the application, params provider and handler to the base navigation view model.
 */
package app.booking.ui

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

class BookingViewModel : BaseNavigationViewModel {
    constructor(
        application: Application,
        navigationParamsProvider: NavigationParamsProvider,
        handler: (Any?, Any?) -> Any?
    ) : super(application, navigationParamsProvider, handler as suspend (NavigationParams?) -> Unit)

    // Unusable no-argument constructor; always throws a NullPointerException.
    constructor() : super(null!!, null!!, null!!)
}
