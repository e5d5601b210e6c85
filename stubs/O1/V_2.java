/*
 * Stand-in for androidx.core's ViewCompat.performReceiveContent under the short name the chat's IME
 * content listener (app.chat2.InputContentListener) calls; it hands on to the served ViewCompat.
 */
package O1;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class V_2 {
    private V_2() {
    }

    /** What of [payload] the view did not take, or null when it took all of it. */
    public static h_2 g(View view, h_2 payload) {
        ContentInfoCompat rest = ViewCompat.performReceiveContent(view, payload.a);
        return rest == null ? null : new h_2(rest);
    }
}
