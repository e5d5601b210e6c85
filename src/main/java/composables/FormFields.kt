package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The form host the dropdown field's state (DropdownState) is part of: a field is
 * known by its identifier, the card processor's field identifier (g0_2, under the name
 * FieldIdentifier); a field that composes itself is given the form's hidden and last identifiers;
 * a holder of options offers the one chosen.
 */

typealias FieldIdentifier = g0_2

/** A field of a form, known by its [identifier]. */
interface FormField {
  val identifier: FieldIdentifier
}

/** A field that composes itself inside its form. */
interface ComposableField {
  @Composable
  fun Content(enabled: Boolean, field: FormField, modifier: Modifier, hiddenIdentifiers: Set<FieldIdentifier>,
              lastIdentifier: FieldIdentifier?, nextFocusDirection: Int, previousFocusDirection: Int)
}

/** What holds a choice of options: the option chosen, none while nothing is. */
interface OptionsHolder {
  val options: kotlinx.coroutines.flow.StateFlow<DropdownOption?>
}
