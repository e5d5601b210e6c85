package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The members screen's top bar, in the compiled form its restart lambda
 * (`app.members.ui.ActionBarLayout`) calls: a back button, the leading, centre and trailing
 * contents, and an invite button. Written from that caller.
 */
object MembersTopBar {
    fun show(
        modifier: Modifier,
        onBack: () -> Unit,
        onInvite: () -> Unit,
        leadingContent: (Composer, Int) -> Unit,
        centerContent: (Composer, Int) -> Unit,
        trailingContent: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        Row(modifier = modifier) {
            TextButton(onClick = onBack) { Text(text = "Back") }
            leadingContent(composer, 0)
            centerContent(composer, 0)
            trailingContent(composer, 0)
            TextButton(onClick = onInvite) { Text(text = "Invite") }
        }
    }
}
