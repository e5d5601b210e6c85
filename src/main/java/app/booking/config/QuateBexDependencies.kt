/*
 * Bundles a flow navigator, a dependency holder, a compose wrapper and a custom-tab URL opener
 * into one holder passed through the constructor.
 */
package app.booking.config

import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowNavigator
import app.wrapper.ComposeWrapper
import dependencies.DependencyHolder

class QuateBexDependencies(
    val tipConfig: FlowNavigator,
    val bookingStore: DependencyHolder,
    val bookingRemote: ComposeWrapper,
    val localeSource: CustomTabUrlOpener,
)
