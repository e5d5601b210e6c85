package app.channel.db;

import android.content.Context;
import app.async.BackgroundRunner;
import app.async.JsonElements;
import app.async.JsonObjects;
import app.async.SendResult;
import app.data.ChannelCacheManager;
import app.channel.cache.DbSizeReducer;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelUtils;
import app.config.AppConfig;
import app.info.AppInfo;
import app.logging2.Logger2;
import app.mapping.ConfigEntryMapper;
import app.prefs.ConfigPreferences;
import account.PreferenceStore;
import app.purge.PurgeOffsetApplier;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import exception.ApiException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import util.sequence.Sequences2;
import util2.CollectionUtils2;
import util2.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * After a connect, applies any new app configs and message purge offsets, loads the cache from the
 * database once, and then starts sync when the connect succeeded.
 */
public final class ConnectionSetupTask implements Callable {

  public final ChannelManager manager;
  public final String connectId;
  public final ApiException exception;

  public ConnectionSetupTask(ChannelManager manager, String connectId, ApiException exception) {
    this.manager = manager;
    this.connectId = connectId;
    this.exception = exception;
  }

  @Override
  public final Object call() {
    ChannelManager manager = this.manager;
    String connectId = this.connectId;
    ApiException exception = this.exception;
    StringBuilder builder = new StringBuilder("updateAppConfigs() configSyncNeeded=");
    AppInfo appInfo = manager.context.appInfo;
    Logger2.debug(builder.append(appInfo != null ? Boolean.valueOf(appInfo.configSyncNeeded) : null).toString());
    AppInfo currentAppInfo = manager.context.appInfo;
    if (currentAppInfo != null && currentAppInfo.configSyncNeeded) {
      Number lastConfigTs = PreferenceStore.PrefsReader.getLong(ConfigPreferences.INSTANCE, "KEY_CURRENT_APP_CONFIG_TS");
      SendResult.Token since;
      // With no stored timestamp, since is null.
      if (lastConfigTs != null) {
        long longValue = lastConfigTs.longValue();
        since = new SendResult.Token<>(longValue);
      } else {
        since = null;
      }
      for (Iterator iterator = Sequences2.mapNotNull(manager.fetchAppConfigs(since), new ConfigEntryMapper(manager, 2)).iterator(); iterator.hasNext();) {
        AppConfig config = (AppConfig) iterator.next();
        Object configs = config.configs;
        Logger2.debug("processConfigs() configs = [" + configs + "]");
        JsonElement purgeOffsetElement = (JsonElement) ((Map) configs).get("message_purge_offset");
        if (purgeOffsetElement != null) {
          JsonObject purgeOffsetObject = JsonElements.asJsonObjectOrNull(purgeOffsetElement);
          if (purgeOffsetObject != null) {
            ChannelCacheManager cacheManager = manager.getChannelCacheManager();
            LinkedHashMap purgeOffsets = JsonObjects.toLongMap(purgeOffsetObject);
            synchronized (cacheManager) {
              Logger2.debug("updateMessageOffset() messagePurgeOffsetMap: " + purgeOffsets);
              for (BaseChannel channel : cacheManager.channelDao.getCachedChannels()) {
                // Channels held in memory get the offsets applied in place; the database rows are
                // handled next.
                ChannelUtils.withGroupChannel(channel, new PurgeOffsetApplier(purgeOffsets, 2));
              }
              if (cacheManager.context.useLocalCache.get()) {
                cacheManager.channelDao.applyMessagePurgeOffsets(purgeOffsets);
                Iterable<Pair<String, String>> channelKeys =
                    (Iterable) cacheManager.channelDao.findChannelKeys(CollectionUtils2.toList((Iterable) purgeOffsets.keySet()));
                // Channels that are not held in memory are purged in the db directly.
                ArrayList uncachedChannelKeys = new ArrayList<>();
                for (Pair<String, String> channelKey : channelKeys) {
                  String url = (String) channelKey.getFirst();
                  Iterable<BaseChannel> cachedChannels = (Iterable) cacheManager.channelDao.getCachedChannels();
                  ArrayList cachedUrls = new ArrayList<>(ListUtils.collectionSizeOrDefault(cachedChannels, 10));
                  for (BaseChannel channel : cachedChannels) {
                    cachedUrls.add(channel.getUrl());
                  }
                  if (!cachedUrls.contains(url)) {
                    uncachedChannelKeys.add(channelKey);
                  }
                }
                ArrayList<Pair<String, Long>> channelOffsets = new ArrayList<>();
                for (Pair channelKey : (ArrayList<Pair>) uncachedChannelKeys) {
                  String url = (String) channelKey.getFirst();
                  // The offset is looked up by the second value of the pair, with "global" as the
                  // fallback. For example, with {"k1": 100, "global": 50}, key k1 gets 100, any
                  // other key gets 50, and with neither entry the channel is skipped.
                  Long offset = (Long) purgeOffsets.get((String) channelKey.getSecond());
                  if (offset == null) {
                    offset = (Long) purgeOffsets.get("global");
                  }
                  Pair channelOffset;
                  if (offset != null) {
                    channelOffset = new Pair<>(url, offset);
                  } else {
                    channelOffset = null;
                  }
                  if (channelOffset != null) {
                    channelOffsets.add(channelOffset);
                  }
                }
                cacheManager.messageDao.purgeMessagesBefore(channelOffsets);
              }
            }
          }
        }
        // The timestamp is saved after each config is processed, so an interrupted run resumes
        // after the last config it finished.
        PreferenceStore.PrefsReader.putLong(ConfigPreferences.INSTANCE, "KEY_CURRENT_APP_CONFIG_TS", config.timestamp);
      }
    }
    Unit result;
    if (!manager.context.useLocalCache.get()) {
      result = Unit.INSTANCE;
    } else {
      // The database is loaded only once; the flag is set only after the load and the sync manager
      // notice both finish.
      if (!manager.dbLoaded.get()) {
        Logger2.debug("[" + connectId + "] loading from db");
        manager.getChannelCacheManager().loadFromDb(manager.context.getLocalCacheConfig());
        manager.getSyncManager().onCacheLoaded();
        manager.dbLoaded.set(true);
        ChannelCacheManager cacheManager = manager.getChannelCacheManager();
        synchronized (cacheManager) {
          Ref.LongRef dbSize = new Ref.LongRef();
          Context appContext = cacheManager.context.initParams.context;
          dbSize.element = appContext.getDatabasePath("sendbird_master.db").length();
          Logger2.verbose("reduceDbSizeIfExceedsMaxSize. dbSize: " + dbSize.element + ", maxDbSizeB: " + cacheManager.maxDbSizeBytes
              + ", emptying: " + cacheManager.isEmptying.get());
          // isEmptying is set before the reducer starts, so at most one reduction runs while the
          // flag stays true.
          if (!cacheManager.isEmptying.get() && dbSize.element > cacheManager.maxDbSizeBytes) {
            cacheManager.isEmptying.set(true);
            BackgroundRunner.run("ccm-rdsiems", new DbSizeReducer(cacheManager, dbSize));
          }
        }
      }
      // A connect that failed still loads the cache, but sync and pending work resume only when
      // there was no exception.
      if (exception == null) {
        manager.getChannelCacheManager().setSyncEnabled(true);
        manager.getChannelCacheManager().resumePendingWork();
        manager.getSyncManager().startSync();
      }
      result = Unit.INSTANCE;
    }
    return result;
  }
}
