/*
 * Reusable semantics block that gives a node the test tag TEXT_FIELD, so UI tests can locate the
 * text field.
 */
package app.attachments

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object TextFieldSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.testTag = "TEXT_FIELD"
    }
}
