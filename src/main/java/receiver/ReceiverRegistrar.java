/*
 * Registers a receiver with RECEIVER_NOT_EXPORTED, so other apps cannot send broadcasts to it, and
 * returns the first matching sticky intent or null.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static Intent registerReceiver(Context context, BaseReceiver receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
