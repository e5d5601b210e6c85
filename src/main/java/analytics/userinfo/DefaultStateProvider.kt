/*
 * Implements StateProvider by building a new h_2 from 0 on every read of state.
 */
package analytics.userinfo

import M3.h_2

internal class DefaultStateProvider : StateProvider {

    override val state: h_2
        get() = h_2(0)
}
