/*
 * Runs after a mute state change: it fetches the group channel, refreshes it to read the current
 * user's mute info, and acts on the expected state. When MUTED is expected and the server still
 * reports a positive remaining time, it schedules an unmute check after that time. Otherwise, when
 * the refresh shows not muted or failed, it clears the user's mute flag on the given channel. It
 * then stores the fetched channel in memory and the database, and, if the network is connected,
 * sends a user-unmuted event.
 */
package app.collection;

import app.data.ChannelManager;
import app.channel.db.MutedInfoResult;
import app.channel.group.BaseChannel;
import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import app.push2.AuthUser;
import exception.ApiException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.member.MutedState;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class MutedStateUpdateTask implements Callable {
    public final BaseMessageCollection collection;
    public final MutedState expectedMutedState;
    public final BaseChannel channel;

    public MutedStateUpdateTask(BaseMessageCollection collection, MutedState expectedMutedState, BaseChannel channel) {
        this.collection = collection;
        this.expectedMutedState = expectedMutedState;
        this.channel = channel;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, ApiException {
        BaseMessageCollection collection = this.collection;
        Intrinsics.checkNotNullParameter(collection, "this$0");
        MutedState expectedMutedState = this.expectedMutedState;
        Intrinsics.checkNotNullParameter(expectedMutedState, "$expectedMutedState");
        BaseChannel channel = this.channel;
        Intrinsics.checkNotNullParameter(channel, "$channel");

        MutedInfoResult mutedResult = null;
        BaseChannel subChannel = null;
        try {
            // A lookup failure is logged and leaves subChannel null, which skips all work.
            subChannel = ChannelManager.getChannel(collection.manager, collection.channel.getChannelType(), true, collection.channel.getUrl(), true, false, false);
        } catch (ApiException e2) {
            Logger2.devFormat("get channel failed: " + e2);
        }

        GroupChannel groupChannel = (GroupChannel)subChannel;
        if (groupChannel != null) {
            try {
                // A failed refresh leaves mutedResult null. On the non-MUTED path null counts as
                // unmuted, so the unmute updates still run.
                mutedResult = groupChannel.refresh();
            } catch (ApiException e) {
                Logger2.devException(e);
            }

            String status = "mutedResult: " + mutedResult + ", isActive: " + !collection.sdkContext.isNetworkDisconnected().get();
            Logger2.devFormat(status);
            if (expectedMutedState == MutedState.MUTED) { // still muted: schedule the check after the remaining duration
                if (mutedResult != null && mutedResult.isMuted()) {
                    long remainingDuration = mutedResult.getRemainingDuration();
                    // A remaining duration of zero or less schedules nothing.
                    if (remainingDuration > 0L) {
                        UnmuteTimeoutHandler task = new UnmuteTimeoutHandler(collection);
                        collection.createTimeoutScheduler(remainingDuration, task);
                    }
                }
            } else if (mutedResult == null || !mutedResult.isMuted()) { // no longer muted
                // update channel
                AuthUser currentUser = collection.sdkContext.getCurrentUser();
                if (currentUser != null) {
                    ((GroupChannel)channel).updateMemberMuteState(currentUser, false);
                }
                // The fetched group channel is stored even when there is no current user. The
                // unmuted event needs both a connected network and a current user.
                ChannelManager.upsertChannelMemoryAndDb(collection.manager, (BaseChannel)groupChannel);
                if (!collection.sdkContext.isNetworkDisconnected().get()) {
                    AuthUser currentUser2 = collection.sdkContext.getCurrentUser();
                    if (currentUser2 != null) {
                        CacheEventDetail.OnUserUnmuted onUserUnmuted = new CacheEventDetail.OnUserUnmuted(currentUser2);
                        collection.notifyChannelUpdated(CollectionEventType.EVENT_USER_UNMUTED, onUserUnmuted);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
