/*
 * Provides one lazily created shared instance. Creating it registers a callback on a Handler bound
 * to the main thread's Looper. That callback acts only on messages whose what is 0, and it reads
 * their obj as a MessagePayload while holding the instance's lock.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandlerHolder {
    public static MainHandlerHolder instance;
    public final Object lock = new Object();

    { new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message msg) {
            // Returning false for any other code leaves the message to the Handler's own
            // handleMessage.
            if (msg.what != 0) {
                return false;
            }
            MainHandlerHolder mainHandlerHolder = MainHandlerHolder.this;
            MessagePayload obj = (MessagePayload)msg.obj;
            synchronized (mainHandlerHolder.lock) {
                if (obj == null || obj == null) {
                    obj.getClass();
                    throw null;
                }
            }
            return true;
        }
    });
    }

    /**
     * The instance is built on the first call and the same one is returned afterwards. The check
     * and the assignment take no lock.
     */
    public static MainHandlerHolder getInstance() {
        if (instance == null) {
            instance = new MainHandlerHolder();
        }
        return instance;
    }

    public static final class MessagePayload {
    }
}
