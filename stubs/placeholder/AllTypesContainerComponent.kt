// Stand-in: Compose's content-less Box(modifier) under the name the files call it by; hands on to
// the Compose stand-in's Box.
package placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AllTypesContainerComponent(modifier: Modifier) = Box(modifier)
