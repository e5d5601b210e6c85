/*
 * Stand-ins for Compose Navigation's navigators under the names the files call them by
 * (navigation-compose is not served here): the graph navigator is androidx.navigation's; the
 * screen and dialog navigators keep their destinations and draw nothing.
 */
package navigators

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

class GraphNavigator(provider: NavigatorProvider) : NavGraphNavigator(provider)

@Navigator.Name("composable")
class ScreenNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    override fun popBackStack() = true
}

@Navigator.Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    override fun popBackStack() = true
}
