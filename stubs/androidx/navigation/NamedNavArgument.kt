// Stand-in for Navigation's named argument and its navArgument builder function (navigation-common
// 2.4 and later; 2.3.5 is served here): hands on to the served NavArgumentBuilder.
package androidx.navigation

class NamedNavArgument(val name: String, val argument: NavArgument)

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())
