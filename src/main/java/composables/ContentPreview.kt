package composables

import androidx.compose.runtime.Composable

/** Renders the contents of [state]. */
fun ContentPreview(state: DialogHolder): @Composable () -> Unit = {
  DialogContent(state, true)
}
