/*
 * Response callback whose action depends on a constructor integer. With 1, a successful push
 * device info update becomes the registry's current info and is stored as JSON in preferences,
 * while a failure is only logged. With any other value, a successful open channel response adds
 * the channel to the shared open-channel cache when a context exists. It then submits a fetch of
 * that channel's url to the manager's worker executor, and the result reaches the caller's
 * ChannelCallback through a wrapper. A failed open channel response goes straight to that
 * callback.
 */
package app.chat.send;

import app.async.ApiResult;
import app.async.ExecutorUtils;
import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelCallbackWrapper;
import app.channel.group.ChannelFetchTask;
import app.channel.group.ChannelType;
import app.channel.group.ErrorResultDispatch;
import app.channel.group.OpenChannel;
import app.util.Dispatcher;
import app.util.Result;
import chat.listener.ChannelCallback;
import exception.ApiException;
import exception.InvalidValueException;
import app.logging2.Logger2;
import app.prefs.AppPreferences;
import app.push2.PushDeviceInfo;
import app.push2.PushRegistry;
import app.chat2.SendbirdSdk;
import socket.client.GsonHolder;
import net.zalvilix.ResponseCallback;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelResponseRouter implements ResponseCallback {
    /**
     * 0 is not a case, so every value other than 1 falls to the default open channel branch.
     */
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
                // In this branch the completion slot holds the OpenChannel and the other slot the
                // ChannelCallback.
                BaseChannel this$0 = (OpenChannel) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                if (response instanceof ApiResult.Success) {
                    if (SendbirdSdk.getContext() != null) {
                        ConcurrentHashMap concurrentHashMap = OpenChannel.openChannelCache;
                        // The put runs under the map's own lock, so it serializes with other code
                        // synchronizing on the same map. It happens only when the global context
                        // is non-null.
                        synchronized (concurrentHashMap) {
                            concurrentHashMap.put(this$0.getUrl(), this$0);
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        }
                    }
                    ChannelCallbackWrapper channelCallbackWrapper = new ChannelCallbackWrapper((ChannelCallback) obj);
                    ChannelType channelType = ChannelType.OPEN;
                    String str = this$0.getUrl();
                    // The log mirrors a getChannel call with isInternal and allowCache both false.
                    Logger2.info("getChannel(channelType: " + channelType + ", isInternal: false, channelUrl: " + str + ", allowCache: false)");
                    // An empty url is reported to the callback as an InvalidValueException without
                    // using the executor.
                    if (str.length() == 0) {
                        InvalidValueException invalidValueException = new InvalidValueException("channelUrl shouldn't be empty.");
                        Logger2.error(invalidValueException.getMessage());
                        Dispatcher.deliver(channelCallbackWrapper, new Result(invalidValueException, 1));
                    } else {
                        ChannelManager channelManager = this$0.getChannelManager();
                        // When submit returns null, the callback gets an ApiException at once, so
                        // the caller is not left without any result.
                        if (ExecutorUtils.submit(channelManager.getWorkerExecutor(), new ChannelFetchTask(channelManager, channelType, str, channelCallbackWrapper)) == null) {
                            ApiException apiException = new ApiException("Couldn't handle getChannel() in worker.", 800220, null);
                            Dispatcher.deliver(channelCallbackWrapper, new Result(apiException, 1));
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        }
                    }
                } else if (response instanceof ApiResult.Failure) {
                    // The failure goes to the original callback through ErrorResultDispatch, not
                    // through the wrapper used on success.
                    Dispatcher.deliver((ChannelCallback) obj, new ErrorResultDispatch(response, 0));
                }
                break;
            case 1:
                // In this branch the completion slot holds the PushRegistry and the other slot the
                // updated device info.
                PushRegistry this$02 = (PushRegistry) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                PushDeviceInfo updatedPushDeviceInfo = (PushDeviceInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedPushDeviceInfo, "$updatedPushDeviceInfo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                if (response instanceof ApiResult.Success) {
                    Logger2.info("updating device push info succeeded " + ((ApiResult.Success) response).value);
                    // Memory and preferences are updated together and only on success; a failed
                    // update leaves both holding the previous info.
                    this$02.deviceInfo = updatedPushDeviceInfo;
                    String json = GsonHolder.gson.toJson(updatedPushDeviceInfo);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "GsonHolder.gson.toJson(updatedPushDeviceInfo)");
                    AppPreferences.INSTANCE.putString("KEY_PUSH_DEVICE_INFO", json);
                } else if (response instanceof ApiResult.Failure) {
                    Logger2.info("updating device push info failed " + ((ApiResult.Failure) response).exception);
                }
                break;
        }
    }
}
