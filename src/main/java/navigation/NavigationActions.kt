package navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Screen moves that the coordinators' posted tasks make on a nav controller.
 */
object NavigationActions {

    /**
     * Takes the move only from the screen it belongs to: a second tap, or a move posted after the
     * user has left that screen, finds another destination current and does nothing.
     */
    @JvmStatic
    fun navigate(controller: NavController, fromDestinationId: Int, directions: NavDirections) {
        if (controller.currentDestination?.id == fromDestinationId) {
            controller.navigate(directions)
        }
    }

    /** The same move, by the id of the action or destination it goes to. */
    @JvmStatic
    fun navigate(controller: NavController, fromDestinationId: Int, toId: Int) {
        if (controller.currentDestination?.id == fromDestinationId) {
            controller.navigate(toId)
        }
    }

    /**
     * Where the screen has no nav host (the build's booking screen), the action's destination sheet
     * is shown over the activity with the action's arguments.
     */
    @JvmStatic
    fun showSheet(activity: FragmentActivity?, sheet: DialogFragment, directions: NavDirections) {
        activity ?: return
        sheet.arguments = directions.arguments
        sheet.show(activity.supportFragmentManager, null)
    }
}
