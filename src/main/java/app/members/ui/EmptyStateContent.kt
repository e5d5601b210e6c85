/*
 * Composes a button for the empty members state. The first two arguments to iconTextButton are the
 * results of Q0.e_2.a for the plus drawable and Dm.a_2.f for the invite title string, and a click
 * runs the stored onClick.
 */
package app.members.ui

import app.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.iconTextButton

class EmptyStateContent(
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Changed 2 gives 2 and 0xb = 2, so with a skipping composer the group is skipped. Changed
        // 3 gives 3 and composes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = Q0.e_2.a(R.drawable.ic_plus_small, composer, 0)
            val text = Dm.a_2.f(R.string.user_invite_title, composer)
            val modifier = androidx.compose.foundation.layout.g_2.m(Modifier, 32f)
            iconTextButton(
                icon, text, onClick, modifier, false, 0L, 0L, composer,
                (flags and 0x380) or 0xc08, 112
            )
        }
    }
}
