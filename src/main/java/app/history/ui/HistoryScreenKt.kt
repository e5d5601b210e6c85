/*
 * Renders a tabbed history screen from a selection view model. HistoryScreen observes the view
 * model's LiveData and passes plain values and callbacks to HistoryScreenContent. That function
 * draws a header, a row of tab titles and a horizontal pager with one page per tab. The pager
 * state is the single source of the selected tab: it colours the titles and indicators, its page
 * changes are reported back through onPageSelected, and tapping a title scrolls it. The starting
 * page is read once from a LiveData value and survives recreation, while a page finishing its load
 * makes the view model rebuild and post its items.
 */
package app.history.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import booking2.SelectionViewModel
import historylist.page.HistoryListPageViewModel as HistoryPageViewModel
import historytab.HistoryTabModel
import indicator.TabIndicator
import kotlinx.coroutines.launch
import screen.HistoryScreenHeader
import app.theme.Dimens
import app.theme.PassengerTheme
import app.coupon.model.ToolbarModel

/**
 * A passenger UI history.
 *
 * @param historyListViewModel the history view model.
 */
@Composable
fun HistoryScreen(historyListViewModel: SelectionViewModel) {
    // Both are kept as State objects and read through value at the call below, so the screen
    // recomposes on each emission; empty tabs and a default toolbar are shown until the first
    // value arrives.
    val tabHistories = historyListViewModel.tabLiveData.observeAsState(emptyList())
    val dialogState = historyListViewModel.headerLiveData.observeAsState(ToolbarModel())
    // All three flags read as false until their LiveData first emits.
    val isLoading by historyListViewModel.loadingState.observeAsState(initial = false)
    val isEmpty by historyListViewModel.stateEmpty.observeAsState(initial = false)
    val hasError by historyListViewModel.stateError.observeAsState(initial = false)

    // This LiveData is handed over unobserved, so only the value it holds when the content is
    // first composed is ever used.
    val page = historyListViewModel.openWebTabLiveData

    // postValue delivers on the main thread later, and if several posts land before delivery, only
    // the last one is kept.
    HistoryScreenContent(
        isLoading = isLoading,
        isEmpty = isEmpty,
        hasError = hasError,
        toolbarModel = dialogState.value,
        tabs = tabHistories.value,
        pageIndex = page,
        onPageSelected = historyListViewModel::selectTab,
        onPageContentLoaded = { historyListViewModel.tabListMutable.postValue(historyListViewModel.buildItems())},
    )
}

/**
 * The content of a passenger UI history.
 *
 * @param isLoading if the tab is currently loading its contents.
 * @param isEmpty if the tab is empty.
 * @param hasError if an error occurred in any stage of loading the tab contents.
 * @param toolbarModel the toolbar configuration.
 * @param tabs the tabs to display with their contents.
 * @param pageIndex the index of the page to show first.
 * @param onPageSelected the function that receives the index of the currently selected page.
 * @param onPageContentLoaded the function invoked when the page content has been loaded.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun HistoryScreenContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    hasError: Boolean,
    toolbarModel: ToolbarModel,
    tabs: List<HistoryTabModel<HistoryPageViewModel>>,
    pageIndex: LiveData<Int>,
    onPageSelected: (index: Int) -> Unit,
    onPageContentLoaded: () -> Unit,
) {
    // This holds pageIndex's value from first composition and restores it after recreation,
    // ignoring later LiveData changes; a null value means no initial scroll.
    val pageIndexState = rememberSaveable {
        mutableStateOf(pageIndex.value)
    }
    // One page a tab (upcoming, active, and the recent rides the view model builds third).
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // The scope follows this composition, so scrolls launched from tab taps are cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()

    HistoryScreenHeader(
        isLoading = isLoading,
        isEmpty = isEmpty,
        hasError = hasError,
        toolbarModel = toolbarModel,
        topBarTextColor = PassengerTheme.colors.topBarText,
    ) {
        Column(Modifier.fillMaxSize()) {
            // Scrolls once to the page requested when the screen was opened.
            LaunchedEffect(true) {
                // This runs once per entry into composition and jumps without animation; let skips
                // the jump when no index was saved.
                pageIndexState.value?.let { pagerState.scrollToPage(it) }
            }

            LaunchedEffect(pagerState) {
                // snapshotFlow emits the page when collection starts and again on each distinct
                // change, so the view model also hears of the starting page, not only of swipes
                // and taps.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    onPageSelected(page)
                }
            }

            // The title at index i belongs to pager page i, because both come from tabs in the
            // same order.
            val pages = tabs.map { it.title }

            // Keyed on scope and pagerState, this factory survives recompositions; each call
            // yields a click handler that launches an unanimated scroll to that index.
            val generateTabScrollOnClick: (Int) -> () -> Unit = remember(scope, pagerState) {
                { index: Int -> { scope.launch { pagerState.scrollToPage(index) } } }
            }

            HistoryTabListTabs(
                pagerState = pagerState,
                tabTitles = pages,
                generateTabScrollOnClick = generateTabScrollOnClick,
            )

            // The loaded callback carries no page index, so every page triggers the same rebuild
            // when its content loads.
            HorizontalPager(
                state = pagerState
            ) { page ->
                HistoryPage(
                    viewModel = tabs[page].viewModel,
                    onContentLoaded = { onPageContentLoaded() }
                )
            }
        }
    }
}

/**
 * Row of tab titles with an indicator under the selected one.
 */
@Composable
fun HistoryTabListTabs(
    pagerState: PagerState,
    tabTitles: List<String>,
    generateTabScrollOnClick: (Int) -> () -> Unit,
) {
    // IntrinsicSize.Min lets every column fill the height of the tallest title, so one-line and
    // two-line tabs keep their indicators on the same baseline.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(1f)
            .padding(bottom = Dimens.tabRowBottomPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // pageCount equals tabs.size in HistoryScreenContent, and tabTitles[page] below needs at
        // least that many titles.
        repeat(pagerState.pageCount) { page ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { generateTabScrollOnClick(page)() }
                    .padding(horizontal = Dimens.tabSpacing),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Spacer(Modifier.height(Dimens.tabSpacing))
                val textColor = if (pagerState.currentPage == page) {
                    PassengerTheme.colors.accent
                } else {
                    PassengerTheme.colors.inactiveText
                }
                val tabTitle = tabTitles[page]
                Text(
                    text = tabTitle,
                    modifier = Modifier.fillMaxWidth(1f),
                    color = textColor,
                    style = PassengerTheme.typography.tabLabel,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(Dimens.tabSpacing))
                // Unselected tabs still draw a transparent indicator, so it keeps its space and
                // all tabs stay the same height.
                TabIndicator(
                    color = if (pagerState.currentPage == page)
                        PassengerTheme.colors.accent
                    else
                        Color.Transparent
                ) {}
            }
        }
    }
}
