package app.history.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scroll [LaunchOnIndexLambda] launches for a tapped tab: the pager goes to [page] (the tab
 * row's `scrollToPage`, as `HistoryScreenContent` does it).
 */
class PageScrollEffect(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
