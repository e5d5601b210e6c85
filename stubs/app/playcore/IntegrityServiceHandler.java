package app.playcore;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's service connection (the integrity client's internals, not served
 * here): work is posted to the main looper, and no service is ever bound.
 */
public final class IntegrityServiceHandler {

    public ExpressIntegrityService service;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
