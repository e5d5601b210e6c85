/*
 * Pairs a tab title with its ChallengeFragmentBase view model; out allows subtypes.
 */
package historytab

import historylist.page.ChallengeFragmentBase

data class HistoryTabModel<out T : ChallengeFragmentBase>(
    val title: String,
    val viewModel: T
)
