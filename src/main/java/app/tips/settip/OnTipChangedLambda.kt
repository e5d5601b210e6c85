package app.tips.settip

import app.tipping.TipType
import kotlinx.coroutines.CoroutineScope

internal class OnTipChangedLambda(
  val tip: String,
  val viewModel: SetTipViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    var tipText = tip
    if (viewModel.initialized) {
      viewModel.initialized = false
      if (viewModel.tipType == TipType.CURRENCY) {
        // On the first change only, a currency tip keeps just the character typed before its
        // suffix (where displayTip puts the cursor) after "0.", so "10.005$" becomes "0.5"; a
        // one-character tip makes the start index negative, so it falls back to "0".
        tipText = try {
          "0." + tip.subSequence((tip.length - 2), (tip.length - 1))
        } catch (e: StringIndexOutOfBoundsException) {
          "0"
        }
      } else if (viewModel.tipType == TipType.PERCENTAGE) {
        // Takes the last character, typed after the prefix (the cursor is at the end).
        tipText = tip.takeLast(1)
      }
    }
    // Both the new and the previous text are compared without the tip type's display symbol.
    val newText = tipText.replace(viewModel.computeTipTypeDisplay(viewModel.tipType), "")
    val previousText = viewModel.tipInputState.value.text
      .replace(viewModel.computeTipTypeDisplay(viewModel.tipType), "")
    // Blank input resets the field by masking "0" with no previous text, and the result is not
    // applied.
    if (newText.isBlank()) {
      when (viewModel.tipType) {
        TipType.CURRENCY -> viewModel.updateAmountValue("", "0")
        TipType.PERCENTAGE -> viewModel.updatePercentageValue("", "0")
        else -> {}
      }
    } else {
      when (viewModel.tipType) {
        TipType.CURRENCY -> {
          viewModel.updateAmountValue(previousText, newText)?.let { viewModel.displayTip(it) }
        }
        TipType.PERCENTAGE -> {
          val digits = newText.filter(Char::isDigit)
          // A previous value of "0" is masked as if empty, so typing "7" yields "7" rather than a
          // value built on "0".
          if (previousText == "0") {
            viewModel.updatePercentageValue("", digits)?.let { viewModel.displayTip(it) }
          } else {
            viewModel.updatePercentageValue(previousText, digits)?.let { viewModel.displayTip(it) }
          }
        }
        else -> {}
      }
    }
    val state = viewModel.tipLiveData
    val value = state.value
    // Posts a copy only when a state exists; a null state posts null.
    state.postValue(value?.copy(isEnabled = viewModel.isTipChanged))
  }
}
