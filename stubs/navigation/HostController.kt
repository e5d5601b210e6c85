/*
 * Stand-in for Compose Navigation's NavHostController under the name the files call it by
 * (navigation-compose is not served here): androidx.navigation's NavController, which does the
 * work, with its navigator provider under the files' name.
 */
package navigation

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavigatorProvider

open class HostController(context: Context) : NavController(context) {
    val navigatorRegistry: NavigatorProvider get() = navigatorProvider
}
