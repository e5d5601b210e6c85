package app.core

import app.navigation2.Flow

/**
 * The flows the side menu's items open, under the names the items open them by; each is one of
 * the screens in [ActivityScreens].
 */
object Flows {
    @JvmField val PAYMENT: Flow = ActivityScreens.managePaymentMethodsFlow
    @JvmField val TIP: Flow = ActivityScreens.tipsActivity
    @JvmField val REPORT: Flow = ActivityScreens.manageCouponsFlow
    @JvmField val DISMISS: Flow = ActivityScreens.historyActivity
    @JvmField val CANCEL: Flow = ActivityScreens.manageFavouritesFlow
    @JvmField val CLEAR: Flow = ActivityScreens.aboutActivity
    @JvmField val CLOSE: Flow = ActivityScreens.settingsActivity
}
