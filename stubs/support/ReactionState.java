package support;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx's {@code ContextCompat} permission check under the name the consumer SDK's files call it by. */
public final class ReactionState {
    private ReactionState() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
