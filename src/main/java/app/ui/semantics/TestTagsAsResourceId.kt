package app.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Exposes the test tags under this node as resource ids (for UI automation). */
fun Modifier.enableTestTagsAsResourceId(): Modifier = semantics { testTagsAsResourceId = true }
