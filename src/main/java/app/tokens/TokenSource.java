/*
 * A contract with a direct token getter, a Task-based getter that completes with the token, and a
 * call to clear the token.
 */
package app.tokens;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenSource {
    @KeepForSdk
    String getToken();

    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    void clearToken();
}
