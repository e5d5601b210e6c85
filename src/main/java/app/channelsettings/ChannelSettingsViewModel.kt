/*
 * Backs the channel settings screen by turning repository calls into observable state. On creation
 * it subscribes to the repository's channel flow and maps each emission to Success, or to Error
 * when the channel is null or the flow throws. Each write action (cover image, name, push trigger,
 * leave) runs in viewModelScope, sets its own flow to Loading, then to Success or Failure. The
 * screen reads that result and calls the matching reset to return the flow to Idle. The three
 * result flows are separate, so operations of different kinds can be in flight at once.
 */
package app.channelsettings

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.SendResult
import channel.EmptyChannelSnapshot
import app.channel.group.GroupChannel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ChannelScreenLogger
import chat.query.params.GroupChannelUpdateParams
import chat.channel.screen.ChannelSettingsRepository
import state.ChannelState
import state.ReactionState

class ChannelSettingsViewModel(
    private val repository: ChannelSettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ChannelSettingsActions {

    /**
     * Starts at Loading until the first repository emission; retry reloads only once this holds an
     * Error.
     */
    private val _channel = MutableStateFlow<ChannelState>(ChannelState.Loading)
    private val _loading = MutableStateFlow<EmptyChannelSnapshot>(EmptyChannelSnapshot)
    /**
     * Each result flow starts Idle, moves to Loading, then to Success or Failure, and returns to
     * Idle only through its reset method.
     */
    private val _updateState = MutableStateFlow<ReactionState>(ReactionState.Idle)
    private val _pushTriggerState = MutableStateFlow<ReactionState>(ReactionState.Idle)
    private val _leaveState = MutableStateFlow<ReactionState>(ReactionState.Idle)

    /**
     * Exposed read-only, so state changes can only come from inside this class.
     */
    override val channelState: StateFlow<ChannelState> = _channel.asStateFlow()
    override val loadingState: StateFlow<EmptyChannelSnapshot> = _loading.asStateFlow()
    override val updateState: StateFlow<ReactionState> = _updateState.asStateFlow()
    override val pushTriggerState: StateFlow<ReactionState> = _pushTriggerState.asStateFlow()
    override val leaveState: StateFlow<ReactionState> = _leaveState.asStateFlow()

    init {
        // Loading begins as soon as the view model exists, so observers get the first result
        // without calling anything.
        loadChannel()
    }

    fun loadChannel() {
        // Each call starts its own collection in viewModelScope; because catch sits after onEach,
        // an exception from the repository flow or the mapping ends that collection and leaves an
        // Error with the exception message, or Unknown error when the message is null.
        repository.getChannel()
            .mapLatest { channel ->
                if (channel == null) {
                    // A null channel becomes an Error without stopping the flow, so a later
                    // non-null emission still switches the state to Success.
                    ChannelState.Error("Channel not found")
                } else {
                    ChannelState.Success(channel)
                }
            }
            .onEach { newState ->
                _channel.value = newState
            }
            .catch { exception ->
                _channel.value = ChannelState.Error(
                    exception.message ?: "Unknown error"
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Logs the current state and reloads only from Error; while Loading or Success it does
     * nothing, so repeated calls start no extra collections.
     */
    override fun retry() {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "currentState: ${channelState.value}"
        )

        if (channelState.value is ChannelState.Error) {
            loadChannel()
        }
    }

    override fun updateCoverImage(file: File) {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "file: ${file.absolutePath}"
        )
        // Only the cover image is set, wrapped as SendResult.Timestamp, before handing the params
        // to the shared update path.
        val params = GroupChannelUpdateParams().apply {
            coverImage = SendResult.Timestamp(file)
        }
        updateChannel(params)
    }

    override fun updateChannelName(name: String) {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "name: $name"
        )
        val params = GroupChannelUpdateParams().apply {
            // Only the name is set on these params.
            this.name = name
        }
        updateChannel(params)
    }

    /**
     * Shared by cover and name updates, so both report through updateState; a second call while
     * one runs writes to the same flow, and whichever finishes last sets the final value.
     */
    fun updateChannel(params: GroupChannelUpdateParams) {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "updateChannel"
        )
        viewModelScope.launch {
            runCatching {
                // Setting Loading inside the block shows it before the repository call; it is
                // replaced by Success or Failure when that call returns or throws.
                _updateState.value = ReactionState.Loading
                repository.updateChannel(params)
            }
                .onSuccess {
                    ChannelScreenLogger.log(
                        "SBU_CHANNEL_SETTINGS",
                        "onSuccess"
                    )
                    _updateState.value = ReactionState.Success
                }
                .onFailure {
                    ChannelScreenLogger.error(
                        "SBU_CHANNEL_SETTINGS",
                        "onFailure: ${Log.getStackTraceString(it)}"
                    )
                    // Any thrown exception ends here as a Failure with default arguments, after
                    // its stack trace is logged.
                    _updateState.value = ReactionState.Failure()
                }
        }
    }

    /**
     * Returns the update flow to Idle so a handled result is not acted on twice; it does not stop
     * a running update, which can still overwrite Idle.
     */
    override fun resetUpdateState() {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "current: ${_updateState.value}"
        )
        _updateState.value = ReactionState.Idle
    }

    /**
     * Same sequence as updateChannel but on pushTriggerState, so it never touches the update or
     * leave flows.
     */
    override fun setMyPushTriggerOption(option: GroupChannel.PushTriggerOption) {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "option: $option"
        )
        viewModelScope.launch {
            runCatching {
                _pushTriggerState.value = ReactionState.Loading
                repository.setPushTriggerOption(option)
            }
                .onSuccess {
                    ChannelScreenLogger.log(
                        "SBU_CHANNEL_SETTINGS",
                        "onSuccess"
                    )
                    _pushTriggerState.value = ReactionState.Success
                }
                .onFailure {
                    ChannelScreenLogger.error(
                        "SBU_CHANNEL_SETTINGS",
                        "onFailure: ${Log.getStackTraceString(it)}"
                    )
                    _pushTriggerState.value = ReactionState.Failure()
                }
        }
    }

    /**
     * Resets only pushTriggerState to Idle; the option already sent to the repository is not
     * undone.
     */
    override fun resetPushTriggerOption() {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "current: ${_pushTriggerState.value}"
        )
        _pushTriggerState.value = ReactionState.Idle
    }

    /**
     * Leaving follows the same Loading, then Success or Failure sequence, reported only on
     * leaveState.
     */
    override fun leaveChannel() {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "leaveChannel"
        )
        viewModelScope.launch {
            runCatching {
                _leaveState.value = ReactionState.Loading
                repository.leaveChannel()
            }
                .onSuccess {
                    ChannelScreenLogger.log(
                        "SBU_CHANNEL_SETTINGS",
                        "onSuccess"
                    )
                    _leaveState.value = ReactionState.Success
                }
                .onFailure {
                    ChannelScreenLogger.error(
                        "SBU_CHANNEL_SETTINGS",
                        "onFailure: ${Log.getStackTraceString(it)}"
                    )
                    _leaveState.value = ReactionState.Failure()
                }
        }
    }

    override fun resetLeaveState() {
        ChannelScreenLogger.log(
            "SBU_CHANNEL_SETTINGS",
            "current: ${_leaveState.value}"
        )
        // Clears the leave result so a later leave attempt starts from Idle.
        _leaveState.value = ReactionState.Idle
    }
}
