/*
 * Semantics block tagging its node SCROLL_TO_FIRST_BUTTON so tests can find that node by tag.
 */
package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ScrollToFirstButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        item: SemanticsPropertyReceiver,
    ) {
        item.testTag = "SCROLL_TO_FIRST_BUTTON"
    }
}
