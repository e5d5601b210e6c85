/*
 * Completes a push-trigger change for a group channel. On a successful response it stores the
 * requested option on the channel and dispatches an empty completion to the handler. On failure it
 * instead dispatches a ChannelResultDispatcher built from the response.
 */
package app.channel.group;

import app.async.ApiResult;

import app.util2.DispatchUtilsKt;

import checks.Checks;


import net.ixleza.ErrorCallbackAdapter;

import net.zalvilix.ResponseCallback;

public final class ChannelTriggerCallback implements ResponseCallback {

    public final GroupChannel groupChannel;

    public final GroupChannel.PushTriggerOption pushTriggerOption;

    public final ErrorCallbackAdapter handler;

    public ChannelTriggerCallback(GroupChannel groupChannel, GroupChannel.PushTriggerOption pushTriggerOption, ErrorCallbackAdapter handler) {
        this.groupChannel = groupChannel;
        this.pushTriggerOption = pushTriggerOption;
        this.handler = handler;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        GroupChannel groupChannel = this.groupChannel;
        Checks.checkNotNullParameter(groupChannel, "this$0");
        GroupChannel.PushTriggerOption option = this.pushTriggerOption;
        Checks.checkNotNullParameter(option, "$pushTriggerOption");
        Checks.checkNotNullParameter(apiResult, "response");
        ErrorCallbackAdapter handler = this.handler;
        // The option is written only on Success, so a failed request leaves myPushTriggerOption at
        // its previous value.
        if (apiResult instanceof ApiResult.Success) {
            groupChannel.myPushTriggerOption = option;
            DispatchUtilsKt.dispatch(handler, EmptyCompletionCallbackB.INSTANCE);
        } else if (apiResult instanceof ApiResult.Failure) {
            // An ApiResult that is neither Success nor Failure leads to no dispatch from this
            // callback.
            DispatchUtilsKt.dispatch(handler, new ChannelResultDispatcher(apiResult, 0));
        }
    }
}
