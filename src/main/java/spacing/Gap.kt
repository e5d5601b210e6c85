package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space between two stacked items, as large as its modifier makes it. */
@Composable
fun Gap(modifier: Modifier) = Spacer(modifier)
