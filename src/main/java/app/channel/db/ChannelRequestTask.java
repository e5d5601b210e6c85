/*
 * Callable that starts the repository's changelog sync handle, with results wrapped by
 * ResultWrapperCallback. It reports an ApiException to the same handler.
 */
package app.channel.db;

import app.async.SendResult;
import app.collection.ChangelogResultHandler;
import app.logging2.Logger2;
import app.sync.ChannelChangeLogsSync;
import exception.ApiException;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ChannelRequestTask implements Callable {

  public final ChannelRepository owner;
  public final ChangelogResultHandler callback;

  public ChannelRequestTask(ChannelRepository owner, ChangelogResultHandler callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final Object call() {
    ChangelogResultHandler cb = callback;
    ChannelRepository owner = this.owner;
    try {
      ChannelChangeLogsSync cache = owner.cacheHandle;
      // With no sync handle the task returns null instead of Unit, and the handler is never
      // called.
      if (cache != null) {
        cache.start(new ResultWrapperCallback(cb));
        return Unit.INSTANCE;
      } else {
        return null;
      }
    } catch (ApiException e) {
      Logger2.devException(e);
      // The exception is delivered wrapped in SendResult.Timestamp, while normal results reach the
      // handler as SendResult.Token through the wrapper.
      cb.handleResult(new SendResult.Timestamp<>(e));
      return Unit.INSTANCE;
    }
  }
}
