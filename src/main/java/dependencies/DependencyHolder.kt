package dependencies

import app.navigation2.FlowNavigator

/**
 * Holds one FlowNavigator; nothing else is stored.
 */
class DependencyHolder(private val dependency: FlowNavigator)
