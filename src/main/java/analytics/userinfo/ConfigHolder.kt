/*
 * Implements StateProvider with one state value, an h_2 created once from 0.
 */
package analytics.userinfo

import M3.h_2

import e4.i_2

internal class ConfigHolder(config: i_2) : StateProvider {

    override val state: h_2 = h_2(0)
}
