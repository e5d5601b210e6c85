/*
 * Stand-in for navigation-compose's NavHostKt under the short name the files use: [a] NavHost builds
 * the graph [builder] adds to, sets it on the controller, enters its start destination and composes
 * the content of the destination on top of the back stack with its first argument's value.
 */
package p2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

object x_2 {
    @JvmStatic
    fun a(
        navController: n2.L_2, startDestination: String?, modifier: Any?, contentAlignment: Any?, route: String?,
        enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
        builder: Function1<nav.FormController, Any?>,
    ) {
        remember(navController) {
            val graph = nav.FormController(navController, startDestination, route).apply { builder(this) }.build() as nav.SectionState.Graph
            navController.graph = graph
            navController.navigate(graph.startDestination ?: error("The graph has no start"))
        }
        val entry = navController.currentBackStackEntry ?: return
        val composer: Composer = currentComposer
        composer.startMovableGroup(entry.destination.route.hashCode(), entry.destination.route)
        // The destination's content takes its view models from its entry (navigation-compose's view model store owner there).
        androidx.compose.runtime.CompositionLocalProvider(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner provides entry, { c: Composer, _: Int ->
            (entry.destination.content as androidx.compose.runtime.internal.ComposableLambda).invoke(entry.arguments.values.firstOrNull(), c, 0)
        }, composer, 0)
        composer.endMovableGroup()
    }
}
