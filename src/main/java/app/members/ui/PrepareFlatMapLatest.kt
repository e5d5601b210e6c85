/*
 * Turns each preparation result into a stream of screen states and emits all of them into the
 * collector. Idle gives a single Loading state. Success takes the channel and members flows from
 * the result and combines them, so PrepareResultSuspend runs with the latest pair each time either
 * flow emits. It starts only once both have emitted.
 */
package app.members.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import chat.state.ChannelMembersState as MemberSource
import chat.state.LoadResult as PrepareResult
import state.ScreenState

class PrepareFlatMapLatest(
    private val viewModel: MembersViewModel,
) : suspend (FlowCollector<ScreenState>, PrepareResult<*>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ScreenState>,
        prepareResult: PrepareResult<*>
    ) {
        val flow: Flow<ScreenState> = when (prepareResult) {
            is PrepareResult.Idle -> flowOf(ScreenState.Loading)
            is PrepareResult.Success -> {
                // The result's value is cast to the member source, which throws if a Success
                // carries any other type.
                val channelInfo = (prepareResult.value as MemberSource).channel()
                val membersList = (prepareResult.value as MemberSource).members()
                combine(channelInfo, membersList, PrepareResultSuspend(viewModel))
            }
        }
        // emitAll suspends until the chosen flow completes or the collection is cancelled.
        collector.emitAll(flow)
    }
}
