/*
 * Stand-ins for the navigators the files register under these names: the graph navigator is the
 * served NavGraphNavigator; the screen and dialog navigators stand for navigation-compose's, whose
 * destinations the Compose stand-in shows, so navigating to one only makes it current.
 */
package navigators

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions

typealias Navigator = androidx.navigation.Navigator<out NavDestination>

typealias GraphNavigator = NavGraphNavigator

@androidx.navigation.Navigator.Name("composable")
class ScreenNavigator : androidx.navigation.Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)

    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination

    override fun popBackStack() = true
}

@androidx.navigation.Navigator.Name("dialog")
class DialogNavigator : androidx.navigation.Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)

    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination

    override fun popBackStack() = true
}
