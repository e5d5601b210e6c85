/*
 * Mirrors the channel-event bridge, but for whole channel lists. A child coroutine collects the
 * repository's total-channels shared flow and sends each snapshot list into the callbackFlow
 * producer. Closing the flow cancels that job.
 */
package app.repository

import channel.ChannelSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.ChannelScreenLogger
import mapper.wrap

/**
 * Producer body of the total channels flow: forwards the repository's channel lists
 * to the producer until it is closed.
 *
 * @param repository The repository to collect events from.
 */
internal class TotalChannelsFlow(
    private val repository: GroupChannelsRepository
) {
    suspend operator fun invoke(producer: ProducerScope<List<ChannelSnapshot>>) {
        val job = producer.launch {
            Job(repository, producer)()
        }

        // Suspends until the consumer cancels or the channel closes, then runs Close. Without this
        // call, callbackFlow fails.
        producer.awaitClose(Close(job))
    }

    class Job(
        private val repository: GroupChannelsRepository,
        private val producer: ProducerScope<List<ChannelSnapshot>>
    ) {
        suspend operator fun invoke() {
            // totalChannelsEvents replays its latest list, so a subscriber gets the current
            // channel list at once.
            repository.totalChannelsEvents.collect(Collector(repository, producer))
        }
    }

    class Collector(
        private val repository: GroupChannelsRepository,
        private val consumer: ProducerScope<List<ChannelSnapshot>>
    ) : FlowCollector<List<ChannelSnapshot>> {
        override suspend fun emit(value: List<ChannelSnapshot>) {
            // The logged count comes from the collection's current sorted channels, not from the
            // size of value.
            ChannelScreenLogger.d(
                "SBU_GROUP_CHANNELS_REPO",
                "send totalChannels: ${repository.dataSource.collection.getSortedChannels().wrap().size}"
            )
            // Suspends when the producer's buffer is full.
            consumer.send(value)
        }
    }

    class Close(private val job: kotlinx.coroutines.Job) : () -> Unit {
        override fun invoke() {
            ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "close")
            job.cancel()
        }
    }
}
