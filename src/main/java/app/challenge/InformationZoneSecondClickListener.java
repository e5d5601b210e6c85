/*
 * Handles each click by calling the information zone's a() with its p, m and n fields, the second
 * set of fields, where the first-zone listener passes l, i and j.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class InformationZoneSecondClickListener implements View.OnClickListener {
    public final InformationZoneView zone;

    public InformationZoneSecondClickListener(InformationZoneView zone) {
        this.zone = zone;
    }

    @Override
    public final void onClick(View view) {
        InformationZoneView zone = this.zone;
        zone.a(zone.p, zone.m, zone.n);
    }
}
