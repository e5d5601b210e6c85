// Stand-in for Navigation's named argument and its navArgument builder function (navigation-common
// 2.4 and later; 2.3.5 is served here): hands on to the served NavArgumentBuilder. Also 2.4's
// navigate by route, which hands on to the served navigate by deep link.
package androidx.navigation

class NamedNavArgument(val name: String, val argument: NavArgument)

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())

/** A route is the deep link android-app://androidx.navigation/<route>, as Navigation 2.4 makes it. */
fun NavController.navigate(route: String, navOptions: NavOptions?) =
    navigate(android.net.Uri.parse("android-app://androidx.navigation/$route"), navOptions)
