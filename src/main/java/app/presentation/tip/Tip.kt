package app.presentation.tip

data class Tip(
  val amount: Double,
  val name: String,
  val isSelected: Boolean
) {
  /**
   * Returns a copy of this tip with the given selected state.
   * @param isSelected New tip selected state.
   * @return A copy of this tip.
   */
  fun withSelected(isSelected: Boolean): Tip {
    // Only the selected state changes; amount and name are copied as they are.
    return copy(isSelected = isSelected)
  }
}
