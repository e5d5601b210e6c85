/*
 * Stand-in for Jetpack Compose's box measure policy (androidx.compose.foundation.layout) under the
 * name some files call it by: the policy of a box with the given alignment.
 */
package layout

import androidx.compose.ui.Alignment

object BoxPolicy {
    @JvmStatic
    fun get(alignment: Alignment, propagateMinConstraints: Boolean): J0.O_2 = E.j_2.e(alignment, propagateMinConstraints)
}
