/*
 * Stand-in for navigation-compose's NavHostController under the name the files call it by: the
 * served NavHostController, with its navigator provider under the files' name.
 */
package navigation

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider

open class HostController(context: Context) : NavHostController(context) {
    val navigatorRegistry: NavigatorProvider
        get() = navigatorProvider
}
