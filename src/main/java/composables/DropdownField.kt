package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.LocalThemeColors
import utils.collectAsState

/**
 * Checkbox row bound to [controller]; an error of the controller is shown below it.
 *
 * @param modifier Modifier applied to the composable.
 * @param controller holds the checked state, the error and onValueChange.
 * @param flag whether the checkbox can be toggled.
 * */
@Composable
fun DropdownField(
  modifier: Modifier,
  controller: SectionState,
  flag: Boolean,
) {
  // Both values are collected as state, so the row recomposes when the checked state or the error
  // changes.
  val checked by collectAsState(controller.isChecked)
  val error by collectAsState(controller.error)

  // Hint is null when there is no error; a present hint colors the checkbox and adds the info
  // line.
  ContentPreviewDropdownTItle(
    modifier = modifier,
    checked = checked,
    flag = flag,
    debugTag = controller.debugTag,
    onValueChange = controller::onValueChange,
    leadingIcon = TitleText(controller),
    hint = error?.let { OptionLabel(it) },
  )
}

/**
 * Renders the checkbox with its title text.
 * When [hint] is present the checkbox takes the info color
 * and the hint is shown below the row.
 */
@Composable
fun ContentPreviewDropdownTItle(
  modifier: Modifier,
  checked: Boolean,
  flag: Boolean,
  debugTag: String,
  onValueChange: (Boolean) -> Unit,
  leadingIcon: @Composable () -> String,
  hint: (@Composable () -> String)?,
) {
  // The semantic description reflects the checked state by picking one of two string resources.
  val stateText = stringResource(if (checked) 2131952831 else 2131952240)
  val infoColor = LocalThemeColors.current.materialColors.c
  // When a hint is present, the box colors become the info color, so the error is easy
  // to see.
  val checkboxColors =
    hint?.let {
      CheckboxDefaults.colors(
        checkedColor = infoColor,
        uncheckedColor = infoColor,
        checkmarkColor = MaterialTheme.colors.j,
      )
    } ?: CheckboxDefaults.colors(
      checkedColor = MaterialTheme.colors.h,
      uncheckedColor = LocalThemeColors.current.uncheckedColor,
      checkmarkColor = MaterialTheme.colors.j,
    )

  // The description is put on the whole column, so it covers the row and the info line.
  Column(
    modifier = modifier.semantics { contentDescription = stateText }
  ) {
    // Toggling is handled by the row, so a tap on the title text also changes the state.
    Row(
      modifier = Modifier
        .toggleable(
          value = checked,
          enabled = flag,
          role = Role.Checkbox,
          onValueChange = onValueChange,
        )
        .testTag(debugTag)
        .fillMaxWidth()
    ) {
      // onCheckedChange is null so the checkbox has no click handler of its own and doesn't take
      // the tap away from the row.
      Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier = Modifier.padding(end = 8.dp),
        enabled = flag,
        colors = checkboxColors,
      )
      Text(
        text = leadingIcon(),
        style = MaterialTheme.typography.g,
        color = LocalThemeColors.current.textColor,
      )
    }
    // The info line is shown only when a hint exists, using the same info color as the checkbox.
    hint?.let { InfoLine(it, infoColor) }
  }
}

/** Info icon followed by [text], both drawn in [color]. */
@Composable
fun InfoLine(
  text: @Composable () -> String,
  color: Color,
) {
  Row(
    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon's contentDescription is null because the text beside it carries the meaning.
    Icon(
      imageVector = Icons.Outlined.Info,
      contentDescription = null,
      modifier = Modifier.padding(end = 8.dp),
      tint = color,
    )
    Text(
      text = text(),
      color = color,
    )
  }
}
