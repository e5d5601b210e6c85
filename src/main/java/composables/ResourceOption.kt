/*
 * Defines three DropdownOption kinds, each wrapping a string resource id and optional format
 * arguments that toStringSpec returns as an ErrorMessage; they differ in clickability, enabled
 * state and toggle result.
 */
package composables

sealed class ResourceOption(

    open val resId: Int,

    open val args: Array<Any>?,

  ) : DropdownOption {

  final override val isHidden: Boolean = false

  override val isEnabled: Boolean = false

  /**
   * Reads resId and args through their getters, so subclass overrides apply.
   */
  final override fun toStringSpec(): ErrorMessage = ErrorMessage(resId, args)

  class EmptyOption(resId: Int, args: Array<Any>?) : ResourceOption(resId, args) {

    override val isClickable: Boolean = true

    override fun toggle(fromSelection: Boolean): Boolean = false

    companion object {
      /**
       * Shared instance with no format arguments.
       */
      val EMPTY = EmptyOption(2131952981, null)
    }
  }

  class ValueOption(private val value: Int) : ResourceOption(value, null) {

    override val isClickable: Boolean = false

    override fun toggle(fromSelection: Boolean): Boolean {
      // Inverts the flag: toggle(true) gives false, toggle(false) gives true.
      return !fromSelection
    }
    override val resId: Int
      get() = value
  }

  class FormatOption(private val resId2: Int, override val args: Array<Any>? = null, override val isEnabled: Boolean = false) : ResourceOption(resId2, args) {

    override val isClickable: Boolean = false

    override fun toggle(fromSelection: Boolean): Boolean = true
  }
}
