/*
 * Stand-in for androidx.core's InputContentInfoCompat under the short name the chat's IME content
 * listener (app.chat2.InputContentListener) reads: its implementation [a] hands on to the served class.
 */
package Q1;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class g_2 {
    public final c_2 a;

    public g_2(InputContentInfoCompat info) {
        this.a = new c_2(info);
    }

    /** a() the description, b() the content URI, c() asks for read permission, d() the link URI, e() the platform object. */
    public static final class c_2 {
        private final InputContentInfoCompat info;

        c_2(InputContentInfoCompat info) {
            this.info = info;
        }

        public ClipDescription a() {
            return info.getDescription();
        }

        public Uri b() {
            return info.getContentUri();
        }

        public void c() {
            info.requestPermission();
        }

        public Uri d() {
            return info.getLinkUri();
        }

        public Object e() {
            return info.unwrap();
        }
    }
}
