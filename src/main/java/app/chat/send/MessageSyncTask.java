/*
 * Callable with two jobs chosen by a constructor integer. With 0 it drains a MessageSyncRunner's
 * queue of sync events. For each event it fetches the channel, picks a chunk sync by the event's
 * trigger and records it as the runner's running sync. It starts that sync between a MyRole(1)
 * broadcast and a SyncCompletion broadcast. Two ObjectRef holders shared with the creator receive
 * the current event and any exception thrown. Any other value applies a poll vote event to a
 * collection's cached message and reports an update when the poll changed.
 */
package app.chat.send;

import app.async.ExecutorUtils;
import app.async.SendResult;
import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelType;
import app.channel.group.ChannelUtils;
import app.collection.ChannelStateMapper;
import app.channel.group.GroupChannel;
import app.collection.BaseMessageCollection;
import app.collection.CollectionEventType;
import event.Broadcaster;
import exception.ApiException;
import app.logging2.Logger2;
import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;
import app.sync.BaseSync;
import app.sync.ChunkListEvent;
import app.sync.ChunkTimestampEvent;
import app.sync.CreateMessageChunkSync;
import app.sync.ExtendMessageChunkSync;
import app.sync.MessageSync;
import app.sync.SyncEvent;
import app.sync.TimestampEvent;
import java.util.Collections;
import kotlin.jvm.internal.Ref;
import poll.Poll;
import poll.PollVoteEvent;

import java.util.concurrent.Callable;

public final class MessageSyncTask implements Callable {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object this$0;
    /**
     * In branch 0 this field is the holder for the current event and val$syncHandler the holder
     * for the exception; in the other branch they hold the PollVoteEvent and the GroupChannel.
     */
    public final /* synthetic */ Object val$executor;
    public final /* synthetic */ Object val$syncHandler;

    public MessageSyncTask(Object obj, Object obj2, Object obj3, int i) {
        this.switching_field = i;
        this.this$0 = obj;
        this.val$executor = obj2;
        this.val$syncHandler = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        MessageSync messageSync;
        int i = this.switching_field;
        Object obj = this.val$syncHandler;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                MessageSyncRunner this$0 = (MessageSyncRunner) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Broadcaster broadcaster = this$0.lifeCycleBroadcaster;
                Ref.ObjectRef syncEvent = (Ref.ObjectRef) this.val$executor;
                Ref.ObjectRef syncResult = (Ref.ObjectRef) obj;
                // Loops until poll returns null, so events queued while a sync runs are handled
                // within the same call.
                while (true) {
                    SyncEvent syncEvent_ = this$0.getParamsQueue().poll();
                    if (syncEvent_ != null) {
                        Logger2.debug("sync params: " + syncEvent_);
                        syncEvent.element = syncEvent_;
                        ChannelManager channelManager = this$0.getChannelManager();
                        ChannelType channelType = this$0.channelType;
                        String str = this$0.getChannelUrl();
                        // The channel is fetched for each event; an ApiException leaves call() and
                        // stops the loop, leaving the remaining events queued.
                        BaseChannel channel = ChannelManager.getChannel(channelManager, channelType, true, str, true, false, false);
                        Logger2.debug("run for channel " + channel.getUrl() + ", " + System.identityHashCode(channel));
                        // Ordinals 0, 1 and 2 match the logged labels backSyncFromConstructor,
                        // backSyncFromFetch and backSyncFromDispose; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = syncEvent_.getTrigger().ordinal();
                        if (ordinal == 0) {
                            Logger2.debug("MessageSyncRunner:startChangeLogsSync(" + str + ")");
                            ChangeLogsSyncTask changeLogsSyncTask = new ChangeLogsSyncTask(this$0, 0);
                            // The change-log sync runs separately on the worker executor, whether
                            // or not a chunk sync is created below; the submit result is ignored.
                            ExecutorUtils.submit(this$0.workerExecutor, changeLogsSyncTask);
                            MessageChunk chunk2 = ChannelUtils.withGroupChannel(channel, ChannelStateMapper.INSTANCE);
                            Logger2.debug("backSyncFromConstructor. params: " + syncEvent_ + ", chunk: " + chunk2);
                            if (syncEvent_ instanceof ChunkTimestampEvent) {
                                ChunkTimestampEvent chunkTimestampEvent = (ChunkTimestampEvent) syncEvent_;
                                long j2 = chunkTimestampEvent.getTimestamp();
                                // A chunk is created only when none exists or the event timestamp
                                // is past the chunk's end. Example: with chunk end 1000, timestamp
                                // 900 runs no sync, while 1200 creates a chunk from 1200 with the
                                // event's page size and count.
                                if (chunk2 != null && j2 <= chunk2.getEndTs()) {
                                    Logger2.debug("run(" + str + ") unhandled. triggered from constructor. messageChunk: " + chunk2 + ", startingTs: " + j2);
                                    messageSync = null;
                                } else {
                                    StringBuilder sb = new StringBuilder("run(");
                                    sb.append(str);
                                    sb.append(") Doesn't have chunk (");
                                    sb.append(chunk2);
                                    sb.append(") or ");
                                    ChunkTimestampEvent chunkTimestampEvent2 = (ChunkTimestampEvent) syncEvent_;
                                    sb.append(chunkTimestampEvent2.getTimestamp());
                                    sb.append(" later than ");
                                    sb.append(chunk2 != null ? Long.valueOf(chunk2.getEndTs()) : null);
                                    Logger2.debug(sb.toString());
                                    messageSync = new CreateMessageChunkSync(this$0.context, this$0.getChannelManager(), channel, chunkTimestampEvent2.getTimestamp(), new SendResult.Token(chunkTimestampEvent2.getPageSize()), new SendResult.Token(chunkTimestampEvent2.getPageCount()));
                                }
                            } else {
                                // A non-timestamp event on this trigger runs only the change-log
                                // sync started above.
                                messageSync = null;
                            }
                        } else if (ordinal == 1) {
                            MessageChunk chunk = ChannelUtils.withGroupChannel(channel, ChannelStateMapper.INSTANCE);
                            Logger2.debug("backSyncFromFetch. params: " + syncEvent_ + ", chunk: " + chunk);
                            if (syncEvent_ instanceof ChunkListEvent) {
                                Logger2.debug("extending chunk from fetched list. chunk: " + ((ChunkListEvent) syncEvent_).getChunks());
                                // The fetched chunk list is handed to CachedMessageLoader; no
                                // MessageSync is made for this trigger, so runningMessageSync
                                // becomes null.
                                ChannelUtils.withGroupChannel(channel, new CachedMessageLoader(syncEvent_, this$0, channel));
                            }
                            messageSync = null;
                        } else if (ordinal == 2) {
                            MessageChunk chunk3 = ChannelUtils.withGroupChannel(channel, ChannelStateMapper.INSTANCE);
                            Logger2.debug("backSyncFromDispose. params: " + syncEvent_ + ", chunk: " + chunk3);
                            // Without a chunk, one is created from the event timestamp, as for the
                            // constructor trigger but without the end check; with a chunk, the
                            // chunk is extended instead.
                            if (chunk3 == null) {
                                if (syncEvent_ instanceof ChunkTimestampEvent) {
                                    StringBuilder sb2 = new StringBuilder("run(").append(str).append(") Doesn't have chunk. create new chunk from ");
                                    ChunkTimestampEvent chunkTimestampEvent3 = (ChunkTimestampEvent) syncEvent_;
                                    sb2.append(chunkTimestampEvent3.getTimestamp());
                                    Logger2.debug(sb2.toString());
                                    messageSync = new CreateMessageChunkSync(this$0.context, this$0.getChannelManager(), channel, chunkTimestampEvent3.getTimestamp(), new SendResult.Token(chunkTimestampEvent3.getPageSize()), new SendResult.Token(chunkTimestampEvent3.getPageCount()));
                                } else {
                                    messageSync = null;
                                }
                            } else {
                                if (syncEvent_ instanceof TimestampEvent) {
                                    StringBuilder sb3 = new StringBuilder("run(").append(str).append(") Extend chunk. [-1, ");
                                    long j3 = ((TimestampEvent) syncEvent_).getTimestamp();
                                    sb3.append(j3);
                                    sb3.append(']');
                                    Logger2.debug(sb3.toString());
                                    // -1 is the lower bound and the event timestamp the upper one;
                                    // for example, timestamp 5000 logs and syncs the range [-1,
                                    // 5000].
                                    messageSync = new ExtendMessageChunkSync(this$0.context, this$0.getChannelManager(), channel, -1L, new SendResult.Timestamp(-1L), new SendResult.Timestamp(Long.valueOf(j3)), 100);
                                } else {
                                    messageSync = null;
                                }
                            }
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Set for every event, even to null, so an earlier event's sync is not
                        // left recorded as running.
                        this$0.runningMessageSync = messageSync;
                        Logger2.debug("runningMessageSync=" + this$0.runningMessageSync);
                        try {
                            try {
                                // The finally below broadcasts SyncCompletion for this event even
                                // when start throws.
                                broadcaster.broadcast(new MyRole(1));
                                BaseSync baseSync = this$0.runningMessageSync;
                                if (baseSync != null) {
                                    baseSync.start(this$0.getCallback());
                                }
                            } catch (Exception e) {
                                // The exception is stored before rethrowing so the completion
                                // broadcast can see it; the rethrow ends the loop.
                                syncResult.element = e;
                                throw e;
                            }
                        } finally {
                            // SyncCompletion receives the holder itself rather than its current
                            // value.
                            broadcaster.broadcast(new SyncCompletion(this$0, syncEvent_, syncResult));
                        }
                    } else {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            default:
                // Poll vote branch: the owner is the collection, and the other slots hold the
                // event and the channel.
                BaseMessageCollection this$02 = (BaseMessageCollection) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                PollVoteEvent event = (PollVoteEvent) this.val$executor;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                GroupChannel channel2 = (GroupChannel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel2, "$channel");
                // An unknown message id ends the call with no update.
                BaseMessage baseMessageRemove = this$02.cachedMessages.getMessageById(event.getMessageId());
                if (baseMessageRemove == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // Only a ChannelChangeInfo carries a poll here; any other message type is ignored.
                if (!(baseMessageRemove instanceof ChannelChangeInfo)) {
                    baseMessageRemove = null;
                }
                ChannelChangeInfo channelChangeInfo = (ChannelChangeInfo) baseMessageRemove;
                if (channelChangeInfo == null) {
                    return kotlin.Unit.INSTANCE;
                }
                Poll poll = channelChangeInfo.poll;
                // An update is sent only when applyVoteEvent returns true; a message without a
                // poll counts as false.
                if (poll != null ? poll.applyVoteEvent(event) : false) {
                    this$02.onMessageUpdated(Collections.singletonList(channelChangeInfo), channel2, CollectionEventType.EVENT_POLL_VOTED);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
