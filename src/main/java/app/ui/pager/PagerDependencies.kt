/*
 * Groups the state holder, scroll config and dispatcher so they travel together.
 */
package app.ui.pager

import components.Dispatcher
import components.ScrollConfig
import components.StateHolder

public class PagerDependencies(
    public val stateHolder: StateHolder,
    public val scrollConfig: ScrollConfig,
    public val dispatcher: Dispatcher,
)
