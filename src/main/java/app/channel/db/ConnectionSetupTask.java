/*
 * Runs after a connection attempt. When the app info says configs need syncing, it fetches app
 * configs newer than the stored timestamp and applies each one's message purge offsets, to
 * channels in memory and, with caching on, to the database. With caching on, it then loads the
 * cache from the database once, submits a size-reduction task if the database file exceeds the
 * maximum and, when the connection had no exception, starts channel sync, closes the
 * pending-message manager and cancels all sync-manager work. The stored config timestamp advances
 * after each config, so configs already handled keep their progress if a later one fails.
 */
package app.channel.db;

import android.content.Context;
import app.async.ExecutorUtils;
import app.async.JsonBodyBuilder;
import app.async.JsonUtils;
import app.async.SendResult;
import app.data.CacheEmptyingTask;
import app.data.CacheManager;
import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelUtils;
import app.config.AppConfig;
import sdk.connection.AppInfo;
import app.logging2.Logger2;
import app.mapping.ConfigEntryMapper;
import app.prefs.AppPreferences;
import account.PreferenceStore;
import app.purge.PurgeOffsetApplier;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import exception.ApiException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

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
    AppInfo appInfo = manager.getContext().getAppInfo();
    Logger2.debug(builder.append(appInfo != null ? Boolean.valueOf(appInfo.configSyncNeeded) : null).toString());
    AppInfo currentAppInfo = manager.getContext().getAppInfo();
    // A null app info is treated the same as no sync needed.
    if (currentAppInfo != null && currentAppInfo.configSyncNeeded) {
      Number lastConfigTs = PreferenceStore.PrefsReader.getLong(AppPreferences.INSTANCE, "KEY_CURRENT_APP_CONFIG_TS");
      SendResult.Token since;
      // since stays null when no timestamp has been stored.
      if (lastConfigTs != null) {
        long longValue = lastConfigTs.longValue();
        since = new SendResult.Token<>(longValue);
      } else {
        since = null;
      }
      // Config entries that the mapper turns into null are skipped.
      for (Iterator iterator = SequencesKt.mapNotNull(manager.fetchAppConfigs(since), new ConfigEntryMapper(manager, 2)).iterator(); iterator.hasNext();) {
        AppConfig config = (AppConfig) iterator.next();
        Object configs = config.configs;
        Logger2.debug("processConfigs() configs = [" + configs + "]");
        // configs must be a Map. A missing or non-object message_purge_offset skips purge handling
        // for this config, but its timestamp is still saved.
        JsonElement purgeOffsetElement = (JsonElement) ((Map) configs).get("message_purge_offset");
        if (purgeOffsetElement != null) {
          JsonObject purgeOffsetObject = JsonBodyBuilder.INSTANCE.getJsonObject(purgeOffsetElement);
          if (purgeOffsetObject != null) {
            CacheManager cacheManager = manager.getChannelCache();
            // purgeOffsets maps keys to timestamps; the key global is the fallback for channels
            // with no entry of their own.
            LinkedHashMap purgeOffsets = JsonUtils.INSTANCE.getLongMap(purgeOffsetObject);
            // Holding the cache manager's monitor keeps the memory and database purges together
            // against other code that locks the same object.
            synchronized (cacheManager) {
              Logger2.debug("updateMessageOffset() messagePurgeOffsetMap: " + purgeOffsets);
              for (BaseChannel channel : cacheManager.getAllChannelsInMemory()) {
                // Offsets are applied to each in-memory channel that is a group channel.
                ChannelUtils.withGroupChannel(channel, new PurgeOffsetApplier(purgeOffsets, 2));
              }
              if (cacheManager.getAppContext().getUseCache().get()) {
                cacheManager.resetLastMessage(purgeOffsets);
                // Each pair holds the channel URL first and, second, the key used to look up its
                // offset.
                Iterable<Pair<String, String>> channelKeys =
                    (Iterable) cacheManager.loadChannelUrls(CollectionsKt.toList((Iterable) purgeOffsets.keySet()));
                // Channels that are not held in memory are purged in the db directly.
                ArrayList uncachedChannelKeys = new ArrayList<>();
                // The in-memory URL list is rebuilt for every pair, so the cost grows with the
                // number of pairs times the number of cached channels.
                for (Pair<String, String> channelKey : channelKeys) {
                  String url = channelKey.getFirst();
                  Iterable<BaseChannel> cachedChannels = (Iterable) cacheManager.getAllChannelsInMemory();
                  ArrayList cachedUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedChannels, 10));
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
                  // For example, offsets {k1: 100, global: 50} give 100 for a pair keyed k1 and 50
                  // for a pair keyed k2. Without a global entry, the k2 pair would be skipped.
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
                // The URL and offset pairs are only for channels not held in memory, which the
                // loop above already handled.
                cacheManager.deleteMessagesBefore(channelOffsets);
              }
            }
          }
        }
        // The timestamp is saved after each config is processed, including configs without purge
        // offsets.
        PreferenceStore.PrefsReader.putLong(AppPreferences.INSTANCE, "KEY_CURRENT_APP_CONFIG_TS", config.timestamp);
      }
    }
    Unit result;
    // With caching off nothing below runs, and the task just returns Unit.
    if (!manager.getContext().getUseCache().get()) {
      result = Unit.INSTANCE;
    } else {
      // cacheLoaded is set only after the database load and the auto-resend registration finish,
      // so a throw before that point leaves it false.
      if (!manager.getCacheLoaded().get()) {
        Logger2.debug("[" + connectId + "] loading from db");
        manager.getChannelCache().loadFromDb(manager.getContext().getOptions().getCacheConfig());
        manager.pendingMessageManager().loadAutoResendRegisteredMessages();
        manager.getCacheLoaded().set(true);
        CacheManager cacheManager = manager.getChannelCache();
        synchronized (cacheManager) {
          Ref.LongRef dbSize = new Ref.LongRef();
          Context appContext = cacheManager.getAppContext().getApplicationContext();
          // The database file's size is measured in bytes; File.length reports 0 for a missing
          // file.
          dbSize.element = appContext.getDatabasePath("sendbird_master.db").length();
          Logger2.verbose("reduceDbSizeIfExceedsMaxSize. dbSize: " + dbSize.element + ", maxDbSizeB: " + cacheManager.getMaxCacheSize()
              + ", emptying: " + cacheManager.isReducingDbSize.get());
          // The flag stops a second reduction task from being submitted while one is flagged as
          // running, and it is set before submitting.
          if (!cacheManager.isReducingDbSize.get() && dbSize.element > cacheManager.getMaxCacheSize()) {
            cacheManager.isReducingDbSize.set(true);
            ExecutorUtils.submit("ccm-rdsiems", new CacheEmptyingTask(cacheManager, dbSize));
          }
        }
      }
      // A non-null connection exception skips starting channel sync and the close and cancel
      // steps.
      if (exception == null) {
        manager.getChannelCache().startChannelSync(true);
        manager.pendingMessageManager().close();
        manager.syncManager().cancelAll();
      }
      result = Unit.INSTANCE;
    }
    return result;
  }
}
