/*
 * Builds three history tabs (upcoming, active, recent) with count-suffixed titles and publishes
 * them once at construction. Tab view models are started lazily around the selected tab, and the
 * set of started indices is kept in activeTabViewModels. onStart posts the toolbar, whose close
 * icon routes through DismissAction back to requestDismiss. It then starts the first tabs and
 * wires each tab's fetch callback to onStepCompleted with that tab's index. onStepCompleted
 * collects distinct indices and, once two have reported, may post the active tab index and sets
 * screen state 0.
 */
package booking2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.domain.BookingDriverInfo
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.hilt.injection.SelectionNavigator
import app.ui.common.BaseViewModel
import historylist.page.ChallengeFragmentBase
import historylist.page.HistoryListActiveBookingsViewModel
import historylist.page.HistoryListBookingsViewModel
import historylist.page.UpcomingBookingsViewModel as HistoryListUpcomingBookingsViewModel
import com.belronex.passengerapp.R
import ui.StringResolver
import historytab.HistoryTabModel
import kotlin.math.max

/**
 * Orchestrates the order-history tabs: upcoming bookings, active bookings
 * and recent orders.
 */
class SelectionViewModel(application: Application,
                     private val recentBookingsViewModel: HistoryListBookingsViewModel,
                     private val upcomingBookingsViewModel: HistoryListUpcomingBookingsViewModel,
                     private val activeBookingsViewModel: HistoryListActiveBookingsViewModel,
                     private val navigator: SelectionNavigator) : BaseViewModel(application) {

    private val headerData = MutableLiveData<ToolbarModel>()
    val headerLiveData: LiveData<ToolbarModel>
        get() = headerData

    private val openWebTabState = MutableLiveData<Int>()

    /** Read with the active bookings when every tab has loaded; nothing sets it yet. */
    val isActive = MutableLiveData<Boolean>()
    val openWebTabLiveData: LiveData<Int> get() = openWebTabState
    internal val tabListMutable = MutableLiveData<List<HistoryTabModel<ChallengeFragmentBase>>>()
    val tabLiveData: LiveData<List<HistoryTabModel<ChallengeFragmentBase>>>
        get() = tabListMutable
    /**
     * Runs during construction, so the counts come from whatever each cellModelsLiveData holds at
     * that moment; this class calls it only here.
     */
    val items = buildItems()
    /**
     * Indices whose view model's onStart has run; nothing removes entries, so each tab is started
     * at most once.
     */
    private val activeTabViewModels = mutableSetOf<Int>()
    init {
        tabListMutable.value = items
    }

    /**
     * Only two of the three tabs count: initTabs selects just index 0, and onStepCompleted acts
     * when the set of reported indices reaches size two.
     */
    private val totalTabCount = 2
    private val tabsLoaded = mutableSetOf<Int>()
    /**
     * False until the first onStart, which uses it to choose screen state 2 once and 0 on every
     * later start.
     */
    var initiallyLoaded: Boolean = false

    private fun initTabs() {
        // With totalTabCount 2 this runs once, as selectTab(0), which starts tabs 0 and 1.
        for (i in 0 until totalTabCount - 1) {
            selectTab(i)
        }
    }

    var selectedTab: Int = 0
    fun selectTab(tabIndex: Int) {
        selectedTab = tabIndex
        // The selected tab plus its neighbours, clamped to the list; the set drops duplicates.
        // Example: index 0 gives {0, 1}; index 2 of 3 gives {2, 1}.
        val tabsToInit = setOf(tabIndex, kotlin.math.min(tabIndex + 1, items.size - 1), max(tabIndex - 1, 0))
        // Runs before the start loop, so a tab selected for the first time gets onResume before
        // its onStart.
        tabListMutable.value?.get(tabIndex)?.viewModel?.onResume() // always resume selected tab
        for (i in tabsToInit) {
            if (activeTabViewModels.none { it == i }) {
                activeTabViewModels.add(i)
                tabListMutable.value?.get(i)?.viewModel?.onStart()
            }
        }
    }

    override fun onStart() {
        val title = String.format(StringResolver.getString(this, R.string.PROFILE_LABEL_HISTORY))

        val contentDescription = StringResolver.getString(this, R.string.VOICE_OVER_CLOSE)
        // Mode 0 makes the close icon call requestDismiss on this view model.
        val closeIcon = IconModel(R.drawable.ic_ui_close, contentDescription = contentDescription, onClick = DismissAction(this, 0))
        headerData.postValue(ToolbarModel(title, toolbarNavigationIconModel = closeIcon))

        if (!initiallyLoaded) {
            setScreenState(2)
            initiallyLoaded = true
        } else {
            setScreenState(0)
        }

        initTabs()

        // Each tab reports its index (the merged callbacks FragmentActionWrapper kind 5,
        // AboutCallback kind 1 and LazyStateAction kind 3, which stay out of the build).
        upcomingBookingsViewModel.onFetchComplete = { onStepCompleted(0) }
        // Each onStart assigns these again, replacing earlier lambdas; the indices match each
        // tab's position in the list from buildItems.
        activeBookingsViewModel.onFetchComplete = { onStepCompleted(1) }
        recentBookingsViewModel.onFetchComplete = { onStepCompleted(2) }
    }

    override fun onResume() {
        // Resumes only the selected tab; neighbours started by selectTab are not resumed here.
        tabListMutable.value?.get(selectedTab)?.viewModel?.onResume()
    }

    override fun requestDismiss() {
        navigator.clear()
    }

    internal fun buildItems(): List<HistoryTabModel<ChallengeFragmentBase>> {
        val upcomingTitle = StringResolver.getString(this, R.string.ORDER_HISTORY_UPCOMING)
        // && binds tighter than ||, so a cell counts if it is a prebooking, or if it is not in
        // progress and has a date; a null list counts 0.
        val upcomingBookings = upcomingBookingsViewModel.cellModelsLiveData.value?.count { it.isInProgress == false && it.date != null || it.scheduleType == BookingDriverInfo.PREBOOKING }
                ?: 0

        val upcomingTab = HistoryTabModel(withCount(upcomingBookings, upcomingTitle), upcomingBookingsViewModel)
        val activeTitle = StringResolver.getString(this, R.string.ORDER_HISTORY_ACTIVE)
        val activeBookings = activeBookingsViewModel.cellModelsLiveData.value?.count { it.isInProgress == true }
                ?: 0
        val activeTab = HistoryTabModel(withCount(activeBookings, activeTitle), activeBookingsViewModel)

        val recentOrdersTitle = StringResolver.getString(this, R.string.ORDER_HISTORY_RECENT)
        // The recent tab always gets count 0, so withCount returns its title unchanged.
        val recentTabTitle = withCount(0, recentOrdersTitle)

        val recentTab = HistoryTabModel(recentTabTitle, recentBookingsViewModel)

        return listOf(upcomingTab, activeTab, recentTab)
    }

    fun onStepCompleted(tabIndex: Int) {
        // A set, so a repeated index does not count twice. Example: 0, 0, then 2 reaches size two
        // on the third call.
        tabsLoaded.add(tabIndex)
        // Equality, not at-least: the block runs when the second distinct index arrives, and a
        // third distinct index (size 3) does not run it again.
        if (tabsLoaded.size == totalTabCount) {
            // The elvis binds tighter than the comparison: this reads (size ?: 0) > 0 && isActive,
            // so it is true only with active bookings and isActive set.
            val hasActiveBookings = activeBookingsViewModel.cellModelsLiveData.value?.size
                    ?: 0 > 0 && isActive.value == true
            if (hasActiveBookings) {
                // 1 is the active tab's position in the list from buildItems.
                openWebTabState.postValue(1)
            }
            setScreenState(0)
        }
    }

    companion object {
        @JvmStatic
        fun withCount(count: Int, name: String): String {
            // Example: 3 with "Upcoming" gives "Upcoming (3)"; a count of 0 or below returns name
            // unchanged.
            if (name.isNotEmpty() && count > 0) {
                return "$name ($count)"
            }
            return name
        }
    }
}
