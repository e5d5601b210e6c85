/*
 * Turns an API result into a group channel callback. A success value, a JSON object, is built into
 * a group channel by the manager and passed on with a null error, while a failure passes a null
 * channel with its exception. Results of any other type never reach the handler.
 */
package app.channel.db;

import app.async.ApiResult;
import app.channel.group.ChannelType;
import app.channel.group.GroupChannel;
import app.data.ChannelManager;
import chat.listener.GroupChannelCallback;
import com.google.gson.JsonObject;
import net.zalvilix.ResponseCallback;

public final class GroupChannelResponseCallback implements ResponseCallback {

  public final GroupChannelCallback handler;
  public final ChannelManager manager;

  public GroupChannelResponseCallback(GroupChannelCallback handler, ChannelManager manager) {
    this.handler = handler;
    this.manager = manager;
  }

  @Override
  public final void onResponse(ApiResult response) {
    try {
      GroupChannelCallback handler = this.handler;
      ChannelManager manager = this.manager;
      if (response instanceof ApiResult.Success) {
        handler.onResult((GroupChannel) manager.createChannel(ChannelType.GROUP, (JsonObject) ((ApiResult.Success) response).value), null);
      } else if (response instanceof ApiResult.Failure) {
        handler.onResult(null, ((ApiResult.Failure) response).exception);
      }
    } catch (Throwable e) {
      // Any throwable from the handler or from channel creation is rethrown as is, checked ones
      // included, without wrapping.
      throw rethrowUnchecked(e);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception pass through a method with no throws clause;
   * the declared return is never reached.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
