/*
 * Callable whose work depends on kind. Kind 0 sends an API request through the apiClient held by a
 * DedupApiClient and returns that call's result. Any other kind applies a poll update event to a
 * cached message and notifies the handler. The receiver and both arguments are cast to the types
 * the chosen branch needs, so they must be supplied to match kind.
 */
package net.zalvilix;

import kotlin.Unit;

import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;

import api.ApiRequest;

import poll.Poll;
import poll.PollUpdateEvent;

import app.collection.CollectionEventType;
import app.collection.GroupChannelHandler;

import app.channel.group.GroupChannel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

import java.util.concurrent.Callable;

/**
 * Shared callable; {@code kind} selects which work runs on the captured values.
 */
public final class RequestCallable implements Callable {
    /**
     * 0 selects the request send; every other value selects the poll update.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public RequestCallable(Object receiver, Object firstArgument, Object secondArgument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                DedupApiClient dedupClient = (DedupApiClient) obj;
                Intrinsics.checkNotNullParameter(dedupClient, "this$0");
                ApiRequest request = (ApiRequest) this.firstArgument;
                Intrinsics.checkNotNullParameter(request, "$request");
                // The second argument is cast to String and passed to send together with the
                // request.
                return dedupClient.apiClient.send(request, (String) this.secondArgument);
            default:
                GroupChannelHandler handler = (GroupChannelHandler) obj;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                PollUpdateEvent event = (PollUpdateEvent) this.firstArgument;
                Intrinsics.checkNotNullParameter(event, "$event");
                GroupChannel channel = (GroupChannel) this.secondArgument;
                Intrinsics.checkNotNullParameter(channel, "$channel");
                // A message not in the collection, or not a ChannelChangeInfo, is ignored.
                BaseMessage baseMessage = handler.cachedMessages.getMessageById(event.getMessageId());
                if (baseMessage == null) {
                    return Unit.INSTANCE;
                }
                ChannelChangeInfo message = baseMessage instanceof ChannelChangeInfo ? (ChannelChangeInfo) baseMessage : null;
                if (message == null) {
                    return Unit.INSTANCE;
                }
                Poll poll = message.poll;
                // applyUpdateEvent returns whether the poll accepted the event, and only then is
                // the handler told, with a one-message list and EVENT_POLL_UPDATED. A null poll or
                // a rejected event produces no notification.
                if (poll != null ? poll.applyUpdateEvent(event) : false) {
                    handler.onMessageUpdated(Collections.singletonList(message), channel, CollectionEventType.EVENT_POLL_UPDATED);
                }
                // Every path of this branch returns Unit, so the caller cannot tell whether an
                // update happened.
                return Unit.INSTANCE;
        }
    }
}
