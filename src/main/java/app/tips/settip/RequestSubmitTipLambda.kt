package app.tips.settip

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat

internal class RequestSubmitTipLambda(
  val viewModel: SetTipViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Never set to false here, so every Empty result also calls onStop.
    var refreshAfter: Boolean = true
    when (viewModel.tipType) {
      TipType.PERCENTAGE -> {
        // Non-integer text such as "12.5" gives null and nothing is submitted.
        val amount = viewModel.currencyAmountText?.toIntOrNull()
        if (amount != null) {
          val result = viewModel.tipsRepository.submit(amount.toDouble())
          refreshAfter = handleResult(result, refreshAfter) { viewModel.currencyAmountText = null }
        }
      }
      TipType.CURRENCY -> {
        val text = viewModel.percentageText
        // Parses with the default locale's NumberFormat, so "1,5" and "1.5" read differently by
        // locale.
        val value = text?.let(NumberFormat.getInstance()::parse)?.toDouble()
        if (value != null) {
          val result = viewModel.priceRepository.submit(value)
          refreshAfter = handleResult(result, refreshAfter) { viewModel.percentageText = null }
        }
      }
      else -> {}
    }
  }

  private fun handleResult(result: Outcome<*>, refreshAfter: Boolean, clearText: () -> Unit): Boolean {
    // Outcomes other than Failure and Empty change nothing.
    when (result) {
      is Outcome.Failure -> {
        viewModel.showCurrencyPicker()
        viewModel.messageEvents.postValue(Event(GenericDialogErrorEvent()))
      }
      is Outcome.Empty -> {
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
