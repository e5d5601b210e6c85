/*
 * Extends ScreenHost with dismiss, finish, dialog, refresh and back actions, implemented by
 * ActivityActions_Impl.
 */
package navigation

import app.navigation2.ScreenHost

interface PrebookingNavigator: ScreenHost {
    fun onDismiss()
    fun finish()
    fun onShowDialog()
    fun onRefresh()
    fun onBack()
}
