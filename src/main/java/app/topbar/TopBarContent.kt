package app.topbar

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A screen's top bar with its defaults (no title, navigation icon or actions), in the compiled
 * form the scaffold's top bar slot (`app.attachments.TopBarSlot`) calls. Written from that caller.
 */
fun TopBarContent(modifier: Modifier?, composer: Composer, changed: Int) {
    TopAppBar(title = {}, modifier = modifier ?: Modifier)
}
