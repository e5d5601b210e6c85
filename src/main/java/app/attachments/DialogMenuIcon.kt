package app.attachments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The dialog menu's leading icon: a plain 24 dp placeholder, in the compiled form its restart
 * lambda [DialogMenuIconLambda] calls. Written from that caller.
 */
fun DialogMenuIcon(modifier: Modifier, composer: Composer, changed: Int) {
    Box(modifier = modifier.size(24.dp))
}
