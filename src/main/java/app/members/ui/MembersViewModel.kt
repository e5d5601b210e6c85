package app.members.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.repository.MembersRepository
import channel.ChannelInfo
import channel.ChannelMember
import chat.channel.screen.MembersScreenRepository
import chat.channel.screen.prepare
import chat.query.params.MemberListQueryParams
import chat.state.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import state.ScreenState

/**
 * A channel's members screen: its preparation (`MembersScreenRepository.prepare`) run into the
 * screen's state (`PrepareFlatMapLatest`, which sets [channelState] and [memberListState]), the next
 * page of members on [loadMore], the preparation again on [retry]. Written from its callers
 * (`ViewModelInitializer`, `PrepareResultSuspend`, the members screen's contents).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MembersViewModel internal constructor(
    private val repository: MembersScreenRepository,
    savedStateHandle: SavedStateHandle,
) : BaseMembersViewModel() {
    val channelState = MutableStateFlow<ChannelInfo?>(null)
    val memberListState = MutableStateFlow<List<ChannelMember>>(emptyList())
    private val attempts = MutableStateFlow(0)

    val screenState: StateFlow<ScreenState> = attempts
        .flatMapLatest {
            flow<LoadResult<*>> { repository.prepare(this, Dispatchers.IO) }
                .transformLatest(PrepareFlatMapLatest(this@MembersViewModel))
                .catch { emit(ScreenState.Failed(it)) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState.Loading)

    override fun memberList(): StateFlow<List<ChannelMember>> = memberListState

    /** The member list's next page, added to the list (nothing before the preparation's success). */
    override fun loadMore() {
        if (screenState.value != ScreenState.Ready) return
        val members = repository.membersRepository as? MembersRepository ?: return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { members.addMembers(members.query.query.nextBlocking()) }
        }
    }

    override fun retry() {
        attempts.value++
    }
}

/** Makes a [MembersViewModel] for a channel's members, in the order and with the filters of [queryParams]. */
class MembersViewModelFactory(val channelUrl: String, val queryParams: MemberListQueryParams) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = ViewModelInitializer(this)(extras) as T
}
