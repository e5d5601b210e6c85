/*
 * Handles each click by calling the information zone's a() with its l, i and j fields. These are
 * read at click time, so later changes to them are picked up.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class InformationZoneFirstClickListener implements View.OnClickListener {
    public final InformationZoneView zone;

    public InformationZoneFirstClickListener(InformationZoneView zone) {
        this.zone = zone;
    }

    @Override
    public final void onClick(View view) {
        InformationZoneView zone = this.zone;
        zone.a(zone.l, zone.i, zone.j);
    }
}
