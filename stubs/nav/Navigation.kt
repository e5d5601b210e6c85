/*
 * Stand-ins for navigation-compose's route graph (outside code; the served navigation 2.3.5 knows
 * destinations by id only) under the names the files call: NavController (a back stack of routes),
 * NavGraphBuilder (FormController), NavDestination/NavGraph (SectionState). A destination's route may
 * hold `{name}` arguments, which a navigated route fills.
 */
package nav

import androidx.compose.runtime.mutableStateOf

/** A destination: its route, its arguments' types, and the content it composes (a graph's children instead). */
open class SectionState(@JvmField val route: String?, @JvmField val content: Any? = null) {
    @JvmField val arguments: MutableMap<String, androidx.navigation.NavArgument> = LinkedHashMap()

    /** A graph: entering it enters [startDestination]. */
    class Graph(route: String?, @JvmField val startDestination: String?, @JvmField val sections: List<SectionState>) : SectionState(route)

    /** The values a route of this destination gives its `{name}` arguments, null when it is not this destination's route. */
    fun match(target: String): Map<String, String>? {
        val pattern = route?.split("/") ?: return null
        val parts = target.split("/")
        if (pattern.size != parts.size) return null
        val values = LinkedHashMap<String, String>()
        pattern.zip(parts).forEach { (p, v) ->
            if (p.startsWith("{") && p.endsWith("}")) values[p.substring(1, p.length - 1)] = v else if (p != v) return null
        }
        return values
    }
}

/** NavGraphBuilder: the sections added, built into a graph that starts at [startDestination]. */
class FormController(@JvmField val eventSource: Any?, @JvmField val startDestination: String?, @JvmField val route: String?) {
    @JvmField val sections: MutableList<SectionState> = ArrayList()

    fun build(): SectionState = SectionState.Graph(route, startDestination ?: sections.firstOrNull()?.route, sections.toList())
}

/** A destination on the back stack, with its arguments' values; the view models its content takes are kept in its own store, cleared as it leaves the back stack. */
class BackStackEntry(val destination: SectionState, val arguments: Map<String, String>) : androidx.lifecycle.ViewModelStoreOwner {
    override val viewModelStore = androidx.lifecycle.ViewModelStore()
}

/** NavController: the graph set on it and the back stack of its entries; the top one is shown. Remembered by its host's composition, whose leaving ends its entries. */
open class NavController : androidx.compose.runtime.RememberObserver {
    var graph: SectionState? = null
    private val stack = mutableStateOf<List<BackStackEntry>>(emptyList())

    val currentBackStackEntry: BackStackEntry? get() = stack.value.lastOrNull()

    /** Goes to the destination [route] names (a graph's start destination for a graph). */
    fun navigate(route: String) {
        val entry = find(graph ?: error("No graph set"), route) ?: throw IllegalArgumentException("No destination for $route")
        stack.value = stack.value + entry
    }

    /** Goes to [route]; the stand-in applies no navigation options (its one caller gives none). */
    fun navigate(route: String, navOptions: androidx.navigation.NavOptions?) = navigate(route)

    /** Leaves the top destination; false when none is left. */
    fun popBackStack(): Boolean {
        if (stack.value.isEmpty()) return false
        val left = stack.value.last()
        stack.value = stack.value.dropLast(1)
        left.viewModelStore.clear()
        return stack.value.isNotEmpty()
    }

    /** Leaves the destinations above the topmost one [route] names, and that one too when [inclusive]; false, leaving none, when no destination on the back stack has that route. */
    fun popBackStack(route: String, inclusive: Boolean): Boolean {
        val index = stack.value.indexOfLast { it.destination.route == route }
        if (index < 0) return false
        val keep = if (inclusive) index else index + 1
        if (keep == stack.value.size) return false
        val left = stack.value.drop(keep)
        stack.value = stack.value.take(keep)
        left.forEach { it.viewModelStore.clear() }
        return true
    }

    override fun onRemembered() {}

    /** Its host's composition gone, the entries leave with it: their view models are cleared. */
    override fun onForgotten() {
        val left = stack.value
        stack.value = emptyList()
        left.forEach { it.viewModelStore.clear() }
    }

    private fun find(section: SectionState, route: String): BackStackEntry? {
        if (section is SectionState.Graph) {
            if (section.route == route) return section.startDestination?.let { find(section, it) }
            return section.sections.firstNotNullOfOrNull { find(it, route) }
        }
        val values = section.match(route) ?: return null
        val defaults = section.arguments.mapNotNull { (name, argument) -> (argument.defaultValue as? String)?.let { name to it } }.toMap()
        return BackStackEntry(section, defaults + values)
    }
}
