package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

/**
 * The dropdown field's input, shown by DropdownState's Content: its label over the option
 * chosen (its placeholder while none is), read-only, with the helper text below; a tap opens or
 * closes the dropdown. [imeAction] is the keyboard's action (Done on the form's last field).
 */
@Composable
fun TextFieldInput(
  state: DropdownState,
  enabled: Boolean,
  imeAction: ImeAction,
  modifier: Modifier = Modifier,
  nextFocusDirection: Int = 0,
  previousFocusDirection: Int = 0,
) {
  val option by state.options.collectAsState()
  val label by state.label.collectAsState()
  val helperText by state.helperText.collectAsState()
  val isError by state.isError.collectAsState()
  val isExpanded by state.isExpanded.collectAsState()
  val canOpen = enabled && state.isEnabled
  val chosen = option?.toStringSpec()
  Column(modifier.clickable(canOpen) { state.setExpanded(!isExpanded) }) {
    TextField(
      value = chosen?.let { stringResource(it.resId, *(it.args ?: emptyArray())) } ?: "",
      onValueChange = {},
      enabled = canOpen,
      readOnly = true,
      label = { Text(label) },
      placeholder = { Text(state.placeholder) },
      isError = isError,
      keyboardOptions = KeyboardOptions(imeAction = imeAction),
      maxLines = state.maxLines,
    )
    helperText?.let { Text(it) }
  }
}
