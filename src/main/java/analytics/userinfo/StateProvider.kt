/*
 * Declares the single read-only state property that the providers in this package implement.
 */
package analytics.userinfo

import M3.h_2

internal interface StateProvider {
    val state: h_2
}
