/*
 * Handles the result of one channel changelog sync for a single sort order. It saves the returned
 * token under an order-specific preference key. While the owner's channel sync for that order is
 * still incomplete, it resolves updated URLs to cached group channels and classifies each with
 * UpdateActionCalculator. Only channels classified ADD join the owner's synced URL set, and every
 * deleted URL leaves it; the set is then persisted and the oldest-channel data recomputed under
 * the per-order lock. Last, a local-cache stat is recorded when a current user with an ID exists.
 */
package app.channel.db;

import app.channel.group.BaseChannel;
import app.channel.group.GroupChannel;
import app.channel.query.ChannelOrder;
import app.collection.UpdateAction;
import app.collection.UpdateActionCalculator;
import app.logging2.LogCategory;
import app.logging2.Logger2;
import app.prefs.AppPreferences;
import account.PreferenceStore;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.stats.LocalCacheEventStat;
import app.sync.BaseSync;
import app.sync.ChannelChangeLogsResult;
import app.push2.AuthUser;
import sdk.connection.SendbirdContext;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChannelChangeLogsCallback implements BaseSync.Callback {

  public final ChannelSyncManager owner;
  public final ChannelOrder order;

  public ChannelChangeLogsCallback(ChannelSyncManager owner, ChannelOrder order) {
    this.owner = owner;
    this.order = order;
  }

  @Override
  public final void onResult(Object r) {
    ChannelSyncManager owner = this.owner;
    ChannelOrder order = this.order;
    ChannelChangeLogsResult result = (ChannelChangeLogsResult) r;
    LogCategory category = LogCategory.CHANNEL_SYNC;
    Logger2.debugWithTag(category, "channel changelogs callback. result: " + result);
    String token = result.getToken();
    // A null token leaves the previously stored token in place.
    if (token != null) {
      AppPreferences prefs = AppPreferences.INSTANCE;
      String tokenKey;
      switch (order) {
        case LATEST_LAST_MESSAGE:
          tokenKey = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE";
          break;
        case CHANNEL_NAME_ALPHABETICAL:
          tokenKey = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL";
          break;
        // Every order value other than the two named ones shares the chronological key.
        default:
          tokenKey = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL";
          break;
      }
      prefs.putString(tokenKey, token);
    }

    // The check outside the lock skips locking once the sync is complete. It is repeated inside
    // the lock so that a completion landing between the two checks is still seen.
    if (!owner.isChannelSyncComplete()) {
      synchronized (owner) {
        boolean syncDone = owner.isChannelSyncComplete();
        Logger2.debugWithTag(category, "syncDone: " + syncDone + ", order : " + order + ", updated: "
            + ((Collection) result.getUpdatedChannelUrls()).size() + ", deleted: " + ((Collection) result.getDeletedChannelUrls()).size());
        // Work is done only when at least one URL was updated or deleted and the sync is still
        // incomplete.
        if ((!result.getUpdatedChannelUrls().isEmpty() || !result.getDeletedChannelUrls().isEmpty()) && !syncDone) {
          Iterable<String> updatedUrls = (Iterable) result.getUpdatedChannelUrls();
          ArrayList updatedChannels = new ArrayList<>();
          for (String url : updatedUrls) {
            // URLs missing from the data source, or found as another channel type, are dropped.
            // For example, three URLs where one is unknown and one is not a group channel yield
            // one channel.
            BaseChannel channel = owner.channelDataSource.getChannel(url);
            GroupChannel groupChannel = null;
            if (channel != null) {
              if (!(channel instanceof GroupChannel)) {
                channel = null;
              }
              groupChannel = (GroupChannel) channel;
            }
            if (groupChannel != null) {
              updatedChannels.add(groupChannel);
            }
          }
          // The owner's oldest channel data for this order is passed to every calculation as the
          // sync range.
          ChannelSortData syncRange = owner.getOldestChannelData(order);
          // Group the updated channels by the action to apply to them.
          LinkedHashMap channelsByAction = new LinkedHashMap<>();
          for (Object item : updatedChannels) {
            GroupChannel groupChannel = (GroupChannel) item;
            String syncToken;
            // The flags are whether channel sync is still running and whether no sync token (null
            // or empty) is stored for the order. An accept-all filter and a filter built from the
            // owner and order complete the parameters.
            UpdateAction action = UpdateActionCalculator.Companion.calculateUpdateAction2(new ChannelSortParams(order, groupChannel, syncRange,
                !owner.isChannelSyncComplete(),
                (syncToken = AppPreferences.INSTANCE.getString(SortOrderKeysKt.syncTokenKey(order))) == null
                    || syncToken.length() == 0,
                AlwaysTrueChannelFilter.instance, new SyncedChannelFilter(owner, order)));
            Object group = channelsByAction.get(action);
            if (group == null) {
              group = new ArrayList<>();
              channelsByAction.put(action, group);
            }
            ((List) group).add(item);
          }
          // With no ADD group no URL is added, but the deletions below still apply.
          List addedChannels = (List) channelsByAction.get(UpdateAction.ADD);
          if (addedChannels == null) {
            addedChannels = EmptyList.INSTANCE;
          }
          Set syncedUrls = (Set) owner.syncedChannelUrls.get(order);
          Set newSyncedUrls;
          if (syncedUrls != null) {
            // The stored set is copied rather than changed in place, and the copy replaces the map
            // entry afterwards.
            newSyncedUrls = CollectionsKt.toMutableSet((Iterable) syncedUrls);
          } else {
            newSyncedUrls = new LinkedHashSet<>();
          }
          Iterable addedIterable = (Iterable) addedChannels;
          ArrayList addedUrls = new ArrayList<>();
          for (GroupChannel channel : (Iterable<GroupChannel>) addedIterable) {
            addedUrls.add(channel.getUrl());
          }
          newSyncedUrls.addAll(addedUrls);
          // Deletions are applied after additions, so a URL present in both lists ends up removed.
          newSyncedUrls.removeAll((Collection) CollectionsKt.toSet((Iterable) result.getDeletedChannelUrls()));
          owner.syncedChannelUrls.put(order, newSyncedUrls);
          AppPreferences prefs = AppPreferences.INSTANCE;
          String urlsKey;
          switch (order) {
            case LATEST_LAST_MESSAGE:
              urlsKey = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE";
              break;
            case CHANNEL_NAME_ALPHABETICAL:
              urlsKey = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL";
              break;
            default:
              urlsKey = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL";
              break;
          }
          // The set is persisted as a comma-joined string with nulls skipped; for example, {a, b}
          // is stored as a,b.
          prefs.putString(urlsKey,
              String.join(",", CollectionsKt.filterNotNull(newSyncedUrls)));
          // orderLocks is indexed by the order's numValue, so the recomputation is serialised with
          // the other holders of that order's lock.
          synchronized (owner.orderLocks.get(order.numValue)) {
            owner.setupOldestChannelData(order);
          }
        }
      }
    }

    // The stat below is recorded for every result, whether or not the sync branch ran.
    int updatedCount = ((Collection) result.getUpdatedChannelUrls()).size();
    Collection deletedUrls = (Collection) result.getDeletedChannelUrls();
    Logger2.debug("appendChannelChangelogSyncLocalCacheEventStat(updated: " + updatedCount + ", deleted: " + deletedUrls.size() + ")");
    SendbirdContext context = owner.context;
    AuthUser user = context.getCurrentUser();
    if (user != null) {
      String userId = user.getUserId();
      if (userId != null) {
        int updated = ((Collection) result.getUpdatedChannelUrls()).size();
        int deleted = deletedUrls.size();
        // Nothing changed since the last sync counts as a cache hit.
        boolean unchanged = updated + deleted == 0;
        // Any change gives CACHE_MISS; for example, 2 updated and 0 deleted. The deleted count is
        // passed as a string.
        LocalCacheEventStat stat = new LocalCacheEventStat("", 0L, LoadMethod.CHANNEL_CHANGE_LOG_SYNC,
            unchanged ? CacheEvent.CACHE_HIT : CacheEvent.CACHE_MISS, updated, String.valueOf(deleted),
            context.getUseCache().get(), userId);
        owner.statCollectorManager.appendStat(stat);
      }
    }
  }

}
