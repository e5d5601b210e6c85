/*
 * Response callback that ignores every result, success or failure.
 */
package app.channel.db;

import app.async.ApiResult;
import net.zalvilix.ResponseCallback;

public final class EmptyResponseCallback implements ResponseCallback {
  @Override
  public final void onResponse(ApiResult it) {
    // The response is ignored.
  }
}
