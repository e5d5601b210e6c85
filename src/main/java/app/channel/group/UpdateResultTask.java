/*
 * Persists a group channel after an update when run as a Callable. It upserts the channel into
 * memory and the database, then writes a snapshot of its read state into the cache's read store,
 * keyed by URL. Next it registers a local PagerScrollLambda handler. It adds a broadcasting event
 * handler only for PUBLIC visibility or when the broadcast is forced.
 */
package app.channel.group;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

import app.data.CacheManager;

import app.data.ChannelManager;

import app.chat2.PagerScrollLambda;


import kotlin.Unit;

import checks.Checks;

import app.chat2.ChannelBroadcastLambda;

import exception.ApiException;

public final class UpdateResultTask implements Callable {

    public final GroupChannel groupChannel;

    public final UpdateResult.Visibility visibility;

    public final boolean forceBroadcast;

    public UpdateResultTask(GroupChannel groupChannel, UpdateResult.Visibility visibility, boolean forceBroadcast) {
        this.groupChannel = groupChannel;
        this.visibility = visibility;
        this.forceBroadcast = forceBroadcast;
    }

    @Override
    public final Object call() throws ApiException {
        GroupChannel groupChannel = this.groupChannel;
        Checks.checkNotNullParameter(groupChannel, "this$0");
        UpdateResult.Visibility visibility = this.visibility;
        Checks.checkNotNullParameter(visibility, "$updateResult");
        ChannelManager channelManager = groupChannel.channelManager;
        ChannelManager.upsertChannelMemoryAndDb(channelManager, groupChannel);
        CacheManager channelCache = channelManager.getChannelCache();
        // Builds a one-element list holding a (url, read-state snapshot) pair, which is the list
        // form upsertAll accepts.
        List list = kotlin.collections.CollectionsKt.listOf(new Pair(groupChannel.url, groupChannel.readState.snapshot()));
        channelCache.readStore.upsertAll(list);
        channelManager.addLocalHandler(new PagerScrollLambda(groupChannel, 2));
        // A non-PUBLIC update with forceBroadcast false registers only the local handler. PUBLIC
        // visibility, or forceBroadcast true, also adds the ChannelBroadcastLambda handler.
        if (visibility == UpdateResult.Visibility.PUBLIC || this.forceBroadcast) {
            channelManager.addEventHandler(new ChannelBroadcastLambda(groupChannel, 2), true);
        }
        return Unit.INSTANCE;
    }
}
