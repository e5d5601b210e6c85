/*
 * Composes the members top bar. When invoked, it passes its stored modifier, back and invite
 * callbacks and the three content slots to MembersTopBar.show. It ignores the incoming changed
 * value.
 */
package app.members.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import topbar.MembersTopBar

class ActionBarLayout(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onInvite: () -> Unit,
    private val leadingContent: (Composer, Int) -> Unit,
    private val centerContent: (Composer, Int) -> Unit,
    private val trailingContent: (Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags go out with the lowest bit set, so 6 becomes 7, and a value that
        // already has it, such as 7, stays 7.
        MembersTopBar.show(
            modifier,
            onBack,
            onInvite,
            leadingContent,
            centerContent,
            trailingContent,
            composer,
            flags or 1
        )
    }
}
