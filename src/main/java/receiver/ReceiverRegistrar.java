package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static Intent registerReceiver(Context context, BaseReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_EXPORTED, letting other apps' broadcasts reach this receiver.
        return context.registerReceiver(receiver, intentFilter, 4);
    }
}
