/*
 * One object serves two roles. As a database task it deletes a channel's entries by a list of ids.
 * As a response callback it turns a JSON response into a ReactionEvent for a ChannelListCallback.
 * Both constructor arguments are stored untyped and cast on use, so only the entry point matching
 * the construction arguments works.
 */
package app.chat.send;

import app.async.ApiResult;
import app.channel.results.ChannelListCallback;
import app.data.BaseDataSource;
import db.ChannelDb;
import db.DbSession;
import chat.message.ReactionEvent;
import net.zalvilix.ResponseCallback;

import java.util.List;

/**
 * Two jobs in one type: as a TaskBody callback is the channel url and this$0 a user list; as a
 * ResponseCallback callback is a ChannelListCallback and this$0 a MessageSender.
 */
public final class ChannelListResponseHandler implements ResponseCallback, BaseDataSource.TaskBody {
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object this$0;

    public ChannelListResponseHandler(Object obj, Object obj2) {
        this.callback = obj;
        this.this$0 = obj2;
    }

    @Override // app.data.BaseDataSource.TaskBody
    public final Object execute(DbSession dbSession) {
        ChannelDb db = (ChannelDb) dbSession;
        String channelUrl = (String) this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelUrl, "$channelUrl");
        // Returns whatever the database delete returns; the casts throw ClassCastException if this
        // object was built for the response role.
        return db.deleteAllByIds2(channelUrl, (List) this.this$0);
    }

    @Override // net.zalvilix.ResponseCallback
    public final void onResponse(ApiResult response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        boolean z = response instanceof ApiResult.Success;
        // In the response role the first argument must be a ChannelListCallback and the second a
        // MessageSender.
        ChannelListCallback channelListCallback = (ChannelListCallback) this.callback;
        if (z) {
            // Success passes the event with a null error, and failure passes null with the
            // exception; a result that is neither makes no call.
            channelListCallback.invoke(new ReactionEvent(new ChannelUrlProvider((MessageSender) this.this$0), (com.google.gson.JsonObject) ((ApiResult.Success) response).value), null);
        } else if (response instanceof ApiResult.Failure) {
            channelListCallback.invoke(null, ((ApiResult.Failure) response).exception);
        }
    }
}
