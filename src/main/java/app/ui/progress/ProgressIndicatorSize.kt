package app.ui.progress

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The height of a segmented progress bar. */
fun Modifier.progressIndicatorSize(): Modifier = height(4.dp)
