/*
 * Prepares ChannelsScreenRepository: emits Idle, connects, builds a GroupChannelListQuery from a
 * copy of queryParams, and wraps a copy of that query in a GroupChannelCollection registered with
 * the channel manager. Only after that is groupChannelsRepository assigned and Success emitted
 * with its channel-event and total-count flows. The collector sees Idle then Success; nothing
 * catches exceptions here, so if a step throws, no Success is emitted and groupChannelsRepository
 * stays unassigned.
 */
package chat.channel.screen

import logging.ChannelScreenLogger
import app.chat2.SendbirdSdk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import app.repository.GroupChannelsRepository
import app.channel.query.GroupChannelListQuery
import chat.state.ChannelsState
import chat.state.ChannelsStateImpl
import chat.state.LoadResult
import app.data.ChannelManager
import app.collection.GroupChannelCollection
import app.chat3.ConfigHolder
import dispatch.ListenerDispatcher
import sdk.connection.ConnectionActionSwitch

internal suspend fun ChannelsScreenRepository.prepare(flowCollector: FlowCollector<LoadResult<ChannelsState>>, scope: CoroutineDispatcher) {
    ChannelScreenLogger.log("SBU_CHANNELS_SCREEN_REPO", "prepare")

    flowCollector.emit(LoadResult.Idle)
    // Connecting is awaited before any query or collection is built; the collection key below
    // reads currentUser from the channel manager's context.
    sendbirdChatRepository.connectInternal()

    val params = queryParams
    val executor = SendbirdSdk.taskExecutor
    val connectionManager = SendbirdSdk.main(true)
    val channelManager = SendbirdSdk.main(true).getChannelManager()
    val query = GroupChannelListQuery(connectionManager.context, channelManager, params.copy())

    val connection = SendbirdSdk.main(true)
    val channelManager2 : ChannelManager = connection.getChannelManager()
    val sn = channelManager2.statsCollector
    // Collections are keyed to the signed-in user; "no_user" when nobody is connected
    (channelManager2.context.currentUser?.userId ?: "no_user").let {
        // The collection gets its own copy of the query rather than the query instance built
        // above.
        GroupChannelCollection(channelManager2.context, channelManager2, sn, ConnectionActionSwitch(connection, 0) as ((ListenerDispatcher) -> Unit) -> Unit, it, query.copy()).apply {
            // No change handler is set here (the channels repository sets its own), and the collection is added as a handler on
            // channelManager2.
            changeHandler = null
            channelManager2.addHandler(this)
        }
    }.let {
        // The dispatcher passed in as scope goes to the channels repository, whose ioDispatcher
        // the other repository methods switch to.
        groupChannelsRepository = GroupChannelsRepository(ConfigHolder(it), scope)
        ChannelScreenLogger.log("SBU_CHANNELS_SCREEN_REPO", ">> Success")
        flowCollector.emit(LoadResult.Success(ChannelsStateImpl(groupChannelsRepository.channelEventFlow, groupChannelsRepository.totalChannelsFlow)))
    }
}
