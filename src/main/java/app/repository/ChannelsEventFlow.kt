/*
 * Drives a callbackFlow: it collects the repository's shared channel-event flow in a child
 * coroutine and forwards every event into the producer channel. When the flow is closed, it
 * cancels that collecting job.
 */
package app.repository

import channel.ChannelEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.ChannelScreenLogger

/**
 * Producer body of the channels event flow: forwards the repository's channel events
 * to the producer until it is closed.
 *
 * @param repository The repository to collect events from.
 */
internal class ChannelsEventFlow(
    private val repository: GroupChannelsRepository
) {
    suspend operator fun invoke(producer: ProducerScope<ChannelEvent>) {
        // Collecting a shared flow never completes by itself, so collection runs in its own job
        // that the close handler can cancel.
        val job = producer.launch {
            Job(repository, producer)()
        }

        // callbackFlow requires awaitClose. It suspends here until the consumer stops or the
        // channel closes.
        producer.awaitClose(Close(job))
    }

    class Job(
        private val repository: GroupChannelsRepository,
        private val producer: ProducerScope<ChannelEvent>
    ) {
        suspend operator fun invoke() {
            // channelEvents replays one event, so a new subscriber first receives the most
            // recently published event.
            repository.channelEvents.collect(Collector(producer))
        }
    }

    class Collector(
        private val consumer: ProducerScope<ChannelEvent>
    ) : FlowCollector<ChannelEvent> {
        override suspend fun emit(value: ChannelEvent) {
            ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "send channelsEvent: $value")
            // Suspends while the producer's channel buffer is full, which slows collection down to
            // the consumer's pace.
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
