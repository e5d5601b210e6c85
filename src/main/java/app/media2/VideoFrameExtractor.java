/*
 * Returns the frame at time 0 with option 2, scaled to width by height, from the retriever.
 */
package app.media2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class VideoFrameExtractor {
    public static Bitmap extractScaledFrame(MediaMetadataRetriever retriever, int width, int height) {
        return retriever.getScaledFrameAtTime(0, 2, width, height);
    }
}
