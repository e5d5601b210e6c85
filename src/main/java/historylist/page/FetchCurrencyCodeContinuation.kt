/*
 * Caches the configured currency code as the fallback for price formatting.
 */
package historylist.page

internal suspend fun HistoryListPageViewModel.fetchCurrencyCode() {
    currencyCode =
        configurationRepository.getCurrencyCode()
}
