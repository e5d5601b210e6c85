package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Formats [text] with its arguments, or without any when it has none. */
fun OptionLabel(text: ErrorMessage): @Composable () -> String = {
  text.args?.let { stringResource(text.resId, *it) } ?: stringResource(text.resId)
}
