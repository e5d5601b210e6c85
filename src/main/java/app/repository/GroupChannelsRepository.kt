package app.repository

import app.chat3.ConfigHolder
import app.chat3.GroupChannelRepository
import channel.ChannelEvent
import channel.ChannelSnapshot
import app.channel.group.GroupChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import mapper.wrap

/**
 * This Repository is for managing group channels.
 *
 * @param dataSource The data source to use.
 * @param ioDispatcher The dispatcher to use for I/O.
 */
internal class GroupChannelsRepository(
    val dataSource: ConfigHolder,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Turn a [GroupChannel] into a [GroupChannelRepository]
     */
    val channelMapper: ChannelMapper = defaultChannelMapper

    /**
     * replay = 1 plus 5 extra slots lets tryEmit succeed without suspending until six emissions
     * are pending for a slow collector.
     */
    val channelEvents = MutableSharedFlow<ChannelEvent>(replay = 1, extraBufferCapacity = 5)
    val channelEventFlow: Flow<ChannelEvent> =
        callbackFlow { ChannelsEventFlow(this@GroupChannelsRepository)(this) }.flowOn(ioDispatcher)

    /**
     * Holds whole-list snapshots, so after replay a new collector needs only the latest value.
     */
    val totalChannelsEvents = MutableSharedFlow<List<ChannelSnapshot>>(replay = 1, extraBufferCapacity = 5)
    val totalChannelsFlow: Flow<List<ChannelSnapshot>> =
        callbackFlow { TotalChannelsFlow(this@GroupChannelsRepository)(this) }.flowOn(ioDispatcher)

    /**
     * Called from non-suspending SDK callbacks, so it uses tryEmit, which returns false instead of
     * waiting when the buffer is full.
     */
    fun publishEvent(event: ChannelEvent) {
        channelEvents.tryEmit(event)
        // Emitted after the event so list observers see the collection state that follows it.
        totalChannelsEvents.tryEmit(dataSource.collection.getSortedChannels().wrap())
    }

    /**
     * This is a listener for the data source.
     */
    private val collectionListener = ChannelsCollectionListener(this)

    init {
        // The handler is set before the first load so changes during that load are not missed.
        dataSource.collection.changeHandler = collectionListener
        dataSource.collection.loadMore2(DefaultChannelsListener(this))
    }
}
