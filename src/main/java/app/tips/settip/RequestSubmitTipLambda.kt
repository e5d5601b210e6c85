/*
 * Submits the entered tip: percentage or currency text is parsed and sent to the matching
 * repository's estimateFare, and handleResult reacts to the Outcome. Null or unparsable text, or
 * another tip type, sends nothing.
 */
package app.tips.settip

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import app.tipping.TipType
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat

internal class RequestSubmitTipLambda(
  val viewModel: SetTipViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.trackTipSavedEvent()
    var refreshAfter: Boolean = true
    when (viewModel.tipType) {
      TipType.PERCENTAGE -> {
        // toIntOrNull yields null for non-integer text such as "12.5", so nothing is sent.
        val amount = viewModel.percentageText?.toIntOrNull()
        if (amount != null) {
          val result = viewModel.tipsRepository.estimateFare(amount.toDouble())
          refreshAfter = handleResult(result, refreshAfter) { viewModel.percentageText = null }
        }
      }
      TipType.CURRENCY -> {
        val text = viewModel.currencyAmountText
        // Parses with the default locale's number format, so the decimal separator follows the
        // device settings.
        val value = text?.let(NumberFormat.getInstance()::parse)?.toDouble()
        if (value != null) {
          val result = viewModel.priceRepository.estimateFare(value)
          refreshAfter = handleResult(result, refreshAfter) { viewModel.currencyAmountText = null }
        }
      }
      else -> {}
    }
  }

  /**
   * Only Failure and Empty are handled, and clearText runs only on Empty; refreshAfter is returned
   * unchanged.
   */
  private fun handleResult(result: Outcome, refreshAfter: Boolean, clearText: () -> Unit): Boolean {
    when (result) {
      is Outcome.Failure -> {
        viewModel.trackTipSavedFailedEvent()
        viewModel.showCurrencyPicker()
        viewModel.messageEvents.postValue(Event(GenericDialogErrorEvent()))
      }
      is Outcome.Empty -> {
        viewModel.trackTipSavedSuccessEvent()
        clearText()
        viewModel.showTipError()
        if (refreshAfter) {
          viewModel.onStop()
        }
      }
    }
    return refreshAfter
  }
}
