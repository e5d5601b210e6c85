/*
 * Holds one FlowNavigator, exposed as the read-only property dependency.
 */
package dependencies

import app.navigation2.FlowNavigator

class DependencyHolder(val dependency: FlowNavigator)
