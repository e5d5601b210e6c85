@file:JvmName("DialogComposables")

package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog holding [content] inside [padding]. A back press or a tap outside, when [dismissible],
 * reports false to [onDismissRequest].
 */
@Composable
fun DialogScaffold(
    onDismissRequest: (Boolean) -> Unit,
    padding: PaddingValues = PaddingValues(0.dp),
    dismissible: Boolean = true,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismissRequest(false) },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        Box(modifier = Modifier.padding(padding)) { content() }
    }
}

/**
 * The titled dialog, restarted by TitledContent, in compiled form:
 * the source-form TitledDialog with [message] (a tap on it runs [onClick]) over [content].
 */
fun TitledDialog(
    title: String, dismissible: Boolean, onDismissRequest: (Boolean) -> Unit, message: String, onClick: Function0<*>,
    content: h0.a_2, composer: Composer, changed: Int, changed1: Int
) {
    composer.startRestartGroup(-1_203_917_464)
    TitledDialog(title, dismissible, onDismissRequest) {
        Text(message, Modifier.clickable { onClick.invoke() })
        content.invoke(composer, 0)
    }
    composer.endRestartGroup()?.updateScope(
        TitledContent(title, dismissible, onDismissRequest, message, onClick, content, changed, changed1) as (Composer, Int) -> Unit
    )
}
