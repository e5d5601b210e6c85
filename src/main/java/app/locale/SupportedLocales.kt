/*
 * Returns a fixed list of five locales built from language tags, always wrapped as a success.
 */
package app.locale

import app.result.Result
import java.util.Locale

class SupportedLocales {
  /**
   * Builds a new list on each call, in the listed order.
   */
  fun supportedLocales(): Result.SuccessResult<List<Locale>> {
    return Result.SuccessResult(
      listOf(
        Locale.forLanguageTag("en"),
        Locale.forLanguageTag("fr"),
        Locale.forLanguageTag("fi"),
        Locale.forLanguageTag("nl"),
        Locale.forLanguageTag("es")
      )
    )
  }
}
