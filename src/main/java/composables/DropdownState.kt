package composables

import kotlinx.coroutines.flow.StateFlow
import a1.a0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import n0.u_2

/**
 * Represents the state and behavior of a dropdown UI component.
 */
interface DropdownState : OptionsHolder, ComposableField {

  /** Current option state of the dropdown. */
  override val options: StateFlow<DropdownOption?>

  /** The user-facing label shown for the dropdown. */
  val label: StateFlow<String>

  /** Placeholder text to display when no option is selected. */
  val placeholder: String

  /** Text style configuration for the selected or default option. */
  val textStyle: a0_2

  /** Optional helper text displayed below the dropdown. */
  val helperText: StateFlow<String?>

  /** Optional content description for accessibility. */
  val contentDescription: StateFlow<String?>

  /** Number of lines allowed in the dropdown content. */
  val maxLines: Int

  /** Total count of dropdown items. */
  val itemCount: Int

  /** UI shape applied to the dropdown item container. */
  val shape: u_2?

  /** Whether the dropdown is enabled for user interaction. */
  val isEnabled: Boolean

  /** Indicates whether the dropdown is currently expanded. */
  val isExpanded: StateFlow<Boolean>

  /** The index of the currently selected item. */
  val selectedIndex: StateFlow<Int>

  /** Indicates if the dropdown is in an error state. */
  val isError: StateFlow<Boolean>

  /** The trailing element currently shown for the dropdown. */
  val currentItem: StateFlow<ListItemTrailing?>

  /** Sets the expanded or collapsed state of the dropdown. */
  fun setExpanded(value: Boolean)

  /** Updates the dropdown selection with a specific item. */
  fun onDropdownValueChange(string: ListItemTrailing.Dropdown.Item?)

  /** Finds the option state for the given value string. */
  fun findItem(string: String?): DropdownOption?

  /**
   * Renders this field. The last field of the form gets the Done action, every other one Next.
   */
  @Composable
  override fun Content(
    enabled: Boolean,
    field: FormField,
    modifier: Modifier,
    hiddenIdentifiers: Set<FieldIdentifier>,
    lastIdentifier: FieldIdentifier?,
    nextFocusDirection: Int,
    previousFocusDirection: Int,
  ) {
    // The ImeAction is Done only when this field is the form's last identifier; every other field
    // gets Next, so focus moves on and isn't closed early.
    TextFieldInput(
      this,
      enabled,
      if (lastIdentifier == field.identifier) ImeAction.Done else ImeAction.Next,
      modifier,
      nextFocusDirection = nextFocusDirection,
      previousFocusDirection = previousFocusDirection,
    )
  }
}
