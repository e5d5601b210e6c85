package app.chat.send;

import app.async.ApiResult;
import app.async.ExecutorUtils;
import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelCallbackWrapper;
import app.channel.group.ChannelFetchHandler;
import app.channel.group.ChannelFetchTask;
import app.channel.group.ChannelType;
import app.channel.group.FailureWrapper;
import app.channel.group.GroupChannel2;
import app.common.Dispatcher;
import exception.ApiException;
import exception.InvalidValueException;
import app.json.JsonHelper;
import app.logging2.Logger2;
import app.time.Logger;
import account.PreferenceStore;
import app.prefs.PrefsWriter;
import app.push2.PushDeviceInfo;
import app.push2.PushRegistry;
import app.result.ErrorResult;
import app.chat2.SendbirdSdk;
import net.zalvilix.ResponseCallback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Picks a handler by switching_field: 1 stores updated push device info, any other value refreshes
 * a channel after a successful call.
 */
public final class ChannelResponseRouter implements ResponseCallback {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object val$completionHandler;
    public final /* synthetic */ Object val$getChannelHandler;

    public ChannelResponseRouter(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.val$completionHandler = obj;
        this.val$getChannelHandler = obj2;
    }

    @Override // net.zalvilix.ResponseCallback
    public final void onResponse(ApiResult response) {
        int i = this.switching_field;
        Object obj = this.val$getChannelHandler;
        Object obj2 = this.val$completionHandler;
        switch (i) {
            default:
                BaseChannel this$0 = (GroupChannel2) obj2;
                ll.m_2.f(this$0, "this$0");
                ll.m_2.f(response, "response");
                if (response instanceof ApiResult.Success) {
                    if (SendbirdSdk.getInstance() != null) {
                        ConcurrentHashMap concurrentHashMap = GroupChannel2.cache;
                        // Locked so the put does not interleave with other code that syncs on the
                        // same cache map.
                        synchronized (concurrentHashMap) {
                            concurrentHashMap.put(this$0.getUrl(), this$0);
                            Tk.G_2 unit = Tk.G_2.a;
                        }
                    }
                    ChannelCallbackWrapper channelCallbackWrapper = new ChannelCallbackWrapper((ChannelFetchHandler) obj);
                    // The refetch always asks for an OPEN channel and skips the cache.
                    ChannelType channelType = ChannelType.OPEN;
                    String str = this$0.getUrl();
                    Logger2.info("getChannel(channelType: " + channelType + ", isInternal: false, channelUrl: " + str + ", allowCache: false)");
                    // An empty url fails through the callback instead of sending a request.
                    if (str.length() == 0) {
                        InvalidValueException invalidValueException = new InvalidValueException("channelUrl shouldn't be empty.");
                        Logger2.error(invalidValueException.getMessage());
                        Dispatcher.dispatch(channelCallbackWrapper, new ErrorResult(invalidValueException, 1));
                    } else {
                        ChannelManager channelManager = this$0.getChannelManager();
                        // A null from submit means the worker did not take the task, so the
                        // failure goes to the callback rather than being lost.
                        if (ExecutorUtils.submit(channelManager.getWorkerExecutor(), new ChannelFetchTask<>(channelManager, channelType, str, channelCallbackWrapper)) == null) {
                            ApiException apiException = new ApiException("Couldn't handle getChannel() in worker.", 800220);
                            Dispatcher.dispatch(channelCallbackWrapper, new ErrorResult(apiException, 1));
                            Tk.G_2 unit = Tk.G_2.a;
                        }
                    }
                } else if (response instanceof ApiResult.Failure) {
                    Dispatcher.dispatch((ChannelFetchHandler) obj, new FailureWrapper(response, 0));
                }
                break;
            case 1:
                PushRegistry this$02 = (PushRegistry) obj2;
                ll.m_2.f(this$02, "this$0");
                PushDeviceInfo updatedPushDeviceInfo = (PushDeviceInfo) obj;
                ll.m_2.f(updatedPushDeviceInfo, "$updatedPushDeviceInfo");
                ll.m_2.f(response, "response");
                if (response instanceof ApiResult.Success) {
                    Logger.info("updating device push info succeeded " + ((ApiResult.Success) response).value);
                    // The info is kept in memory and written to preferences only on success; after
                    // a failure the old info stays in place.
                    this$02.deviceInfo = updatedPushDeviceInfo;
                    PrefsWriter prefsWriter = PrefsWriter.instance;
                    String json = JsonHelper.instance.j(updatedPushDeviceInfo);
                    ll.m_2.e(json, "GsonHolder.gson.toJson(updatedPushDeviceInfo)");
                    PreferenceStore.PrefsReader.write(prefsWriter, "KEY_PUSH_DEVICE_INFO", json);
                } else if (response instanceof ApiResult.Failure) {
                    Logger.info("updating device push info failed " + ((ApiResult.Failure) response).exception);
                }
                break;
        }
    }
}
