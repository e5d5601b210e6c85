package historylist.page

/** The history list page's base view model, under the name the page's functions and pages give it. */
typealias HistoryListPageViewModel = ChallengeFragmentBase
