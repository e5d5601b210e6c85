/*
 * Stand-in for androidx.core's ContentInfoCompat and its builders under the short names the chat's
 * IME content listener (app.chat2.InputContentListener) uses: a_2 the platform builder (API 31), c_2
 * the compat builder with its clip [a] and source [b] set as fields, both handing on to the served
 * ContentInfoCompat.Builder.
 */
package O1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class h_2 {
    public final ContentInfoCompat a;

    public h_2(ContentInfoCompat content) {
        this.a = content;
    }

    /** A builder: b() sets the link URI, a() builds. */
    public interface b_2 {
        void b(Uri linkUri);

        void setExtras(Bundle extras);

        h_2 a();
    }

    public static final class a_2 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public a_2(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void b(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public h_2 a() {
            return new h_2(builder.build());
        }
    }

    public static final class c_2 implements b_2 {
        public ClipData a;
        public int b;
        private Uri linkUri;
        private Bundle extras;

        @Override
        public void b(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public h_2 a() {
            return new h_2(new ContentInfoCompat.Builder(a, b).setLinkUri(linkUri).setExtras(extras).build());
        }
    }
}
