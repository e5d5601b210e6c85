/*
 * A Compose content callback that draws a selection column with a title, a subtitle and four
 * captured a_2 content pieces. On invoke it derives a flags value from changedFlags with the
 * lowest bit set. It then calls DateTimeSelectionScreen.showSelectionColumn with the two strings
 * and four lambdas. Each lambda draws its piece with the same composer through draw.
 */
package app.booking.datetimeselect;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import h0.a_2;

import kotlin.jvm.functions.Function2;

public final class OfferDateDetailsContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ a_2 leadingIcon;
    public final /* synthetic */ a_2 trailingIcon;
    public final /* synthetic */ a_2 actionIcon;
    public final /* synthetic */ a_2 badgeIcon;

    /**
     * The four a_2 arguments fill leading, trailing, action and badge in that order, and the last
     * int becomes changedFlags.
     */
    public OfferDateDetailsContent(String str, String str2, a_2 badgeState, a_2 badgeState2,
                                   a_2 badgeState3, a_2 badgeState4, int i) {
        this.title = str;
        this.subtitle = str2;
        this.leadingIcon = badgeState;
        this.trailingIcon = badgeState2;
        this.actionIcon = badgeState3;
        this.badgeIcon = badgeState4;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = this.changedFlags | 0x1;
        final int i = O0_2.d(updateChangedFlags);
        DateTimeSelectionScreen.showSelectionColumn(this.title, this.subtitle, () -> draw(this.leadingIcon, composer),
                () -> draw(this.trailingIcon, composer), () -> draw(this.actionIcon, composer), () -> draw(this.badgeIcon, composer));
        return Unit.INSTANCE;
    }

    /** A captured composable of the source form's column, composed in the restarted call. */
    private static kotlin.Unit draw(a_2 content, Composer composer) {
        // The piece always gets 0 as its second argument, whatever changedFlags holds.
        content.invoke(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
