/*
 * Function2 that renders ChallengeHost.ContentPanel with the stored enabled flag and h0.a_2
 * content, the Composer it receives, and the stored changed value with its low bit set.
 */
package app.ui.compose3;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final boolean enabled;
    public final h0.a_2 content;
    public final int changed;

    public ContentInvoker(boolean z, h0.a_2 badgeState, int i) {
        this.enabled = z;
        this.content = badgeState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        boolean z = this.enabled;
        h0.a_2 content = this.content;

        // Setting the low bit first means a changed of 0 reaches O0_2.d as 1.
        int transformed = O0_2.d(this.changed | 1);
        ChallengeHost.ContentPanel(z, content, composer, transformed);

        return Unit.INSTANCE;
    }
}
