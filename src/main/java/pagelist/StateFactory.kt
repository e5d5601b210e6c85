/*
 * Factory that builds a new, empty SelectedIdsState on every call.
 */
package pagelist

import kotlin.jvm.internal.Lambda

object StateFactory : Lambda<SelectedIdsState>(0), () -> SelectedIdsState {
    override fun invoke(): SelectedIdsState = SelectedIdsState()
}
