/*
 * Returns a composable lambda that calls DialogField with true as its first argument, forwarding
 * every other parameter unchanged.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import r0.B_2

fun DropdownFieldContent(
  state: DialogHolder,
  modifier: Modifier,
  content: @Composable () -> Unit,
  enabled: Boolean,
  readOnly: Boolean,
  colors: B_2,
  flags: Int,
): @Composable () -> Unit = {
  DialogField(true, state, modifier, content, enabled, readOnly, colors, flags = flags)
}
