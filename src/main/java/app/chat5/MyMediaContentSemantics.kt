/*
 * Shared semantics block giving a node the test tag MY_MESSAGE_MEDIA_CONTENT; MessageBubbleSlot
 * applies it to its bubble.
 */
package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object MyMediaContentSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        `$this$semantics`: SemanticsPropertyReceiver,
    ) {
        `$this$semantics`.testTag = "MY_MESSAGE_MEDIA_CONTENT"
    }
}
