package payment.dialog

import androidx.navigation.NavGraph

/**
 * Posted by [ActivityCloserImpl.navigateTo]: kind 0 sets the graph it inflated on the current
 * activity's nav host, found again when the runnable runs.
 */
class NavigationRunnable(private val kind: Int, private val host: ActivityCloserImpl, private val graph: NavGraph) : Runnable {
    override fun run() {
        when (kind) {
            0 -> host.currentNavController()?.setGraph(graph, null)
        }
    }
}
