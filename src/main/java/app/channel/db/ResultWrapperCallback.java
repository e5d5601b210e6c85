/*
 * Adapts a sync callback to a ChangelogResultHandler by wrapping each ChannelChangeLogsResult in
 * SendResult.Token; ChannelRequestTask sends errors as SendResult.Timestamp instead.
 */
package app.channel.db;

import app.async.SendResult;
import app.collection.ChangelogResultHandler;
import app.sync.BaseSync;
import app.sync.ChannelChangeLogsResult;

public final class ResultWrapperCallback implements BaseSync.Callback {

  public final ChangelogResultHandler callback;

  public ResultWrapperCallback(ChangelogResultHandler cb) {
    callback = cb;
  }

  @Override
  public final void onResult(Object r) {
    ChannelChangeLogsResult result = (ChannelChangeLogsResult) r;
    callback.handleResult(new SendResult.Token<>(result));
  }
}
