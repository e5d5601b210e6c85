/*
 * Clears any render effect on the given RenderNode by setting it to null.
 */
package app.contentcapture;

import android.graphics.RenderNode;

public final class RenderEffects {
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }
}
