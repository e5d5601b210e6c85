package zalvobex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The live location question: two buttons, the first labelled [titleText] running [leftAction],
 * the second labelled [bodyText] running [rightAction].
 */
object LocationPrompt {
    @Composable
    fun showPrompt(leftAction: () -> Unit, rightAction: () -> Unit, titleText: String, bodyText: String) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Button(onClick = leftAction, modifier = Modifier.fillMaxWidth()) { Text(titleText) }
            Button(onClick = rightAction, modifier = Modifier.fillMaxWidth()) { Text(bodyText) }
        }
    }
}
