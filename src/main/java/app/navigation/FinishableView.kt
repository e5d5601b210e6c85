/*
 * Screen host that can also be told to finish.
 */
package app.navigation

import app.navigation2.ScreenHost

interface FinishableView : ScreenHost {

    fun finish()

}
