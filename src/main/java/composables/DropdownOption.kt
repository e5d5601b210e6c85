package composables

/**
 * Base interface for dropdown options, each with its own visibility, enablement, click and toggle
 * rules.
 */
interface DropdownOption {

  /** Indicates whether the option is hidden from view. */
  val isHidden: Boolean

  val isEnabled: Boolean

  /**
   * This is separate from isEnabled, so an option can be clickable while it is disabled.
   */
  val isClickable: Boolean

  /**
   * Evaluates this option for the given flag.
   *
   * @param fromSelection The flag to evaluate against.
   * @return The result for this option.
   */
  fun toggle(fromSelection: Boolean): Boolean

  /**
   * Gets the [ErrorMessage] of this option for the UI.
   *
   * @return The option label.
   */
  fun toStringSpec(): ErrorMessage
}
