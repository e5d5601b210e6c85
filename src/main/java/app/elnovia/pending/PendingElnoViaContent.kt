package app.elnovia.pending

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** The pending ride's banner: a progress indicator while the booking waits to be confirmed. */
@Composable
internal fun baseContent() {
    CircularProgressIndicator()
}
